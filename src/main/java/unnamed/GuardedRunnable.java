/*
 * Runs a task and reports its outcome to the SettableResult held in the holder's payload, with the
 * behaviour chosen by mode.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {
    public final MultiTypeHolder holder;
    public final byte mode;
    public final Runnable task;

    public GuardedRunnable(Runnable runnable, MultiTypeHolder multiTypeHolder, byte b) {
        this.mode = b;
        this.task = runnable;
        this.holder = multiTypeHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MultiTypeHolder multiTypeHolder = this.holder;
        Runnable runnable = this.task;
        switch (this.mode) {
            // Mode 0 records the exception on the result and rethrows it to the caller; success
            // leaves the result untouched.
            case 0:
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((SettableResult) multiTypeHolder.payload).setException(e);
                    throw e;
                }
            // Mode 1 records the exception and swallows it; success leaves the result untouched.
            case 1:
                try {
                    runnable.run();
                    return;
                } catch (Exception e2) {
                    ((SettableResult) multiTypeHolder.payload).setException(e2);
                    return;
                }
            default:
                // Any other mode completes the result with null on success or with the exception
                // on failure; the cast is done before the task runs.
                SettableResult result = (SettableResult) multiTypeHolder.payload;
                try {
                    runnable.run();
                    result.set(null);
                    return;
                } catch (Exception e3) {
                    result.setException(e3);
                    return;
                }
        }
    }
}
