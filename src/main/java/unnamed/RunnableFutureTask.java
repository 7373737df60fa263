/*
 * Future that runs a wrapped Runnable. If the task throws, the throwable is stored as the future's
 * failure and rethrown to the caller.
 */
package unnamed;

public final class RunnableFutureTask extends TrustedFutureBase implements Runnable {
    public final Runnable task;

    public RunnableFutureTask(Runnable task) {
        // Rejects a null task at construction with a NullPointerException.
        task.getClass();
        this.task = task;
    }

    @Override
    public final String pendingToString() {
        return "task=[" + this.task + "]";
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            FailureHolder failure = new FailureHolder(th);
            // The compare-and-set from null only wins if no result was set yet, and only then is
            // completion run.
            if (FutureBase.atomicHelper.compareAndSetValue(this, null, failure)) {
                FutureCompleter.complete(this);
            }
            throw th;
        }
    }
}
