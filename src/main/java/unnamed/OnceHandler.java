/*
 * Completion node that passes completion to its callback at most once, even when calls arrive
 * concurrently, by flipping an int flag from 0 to 1 through an Unsafe compare-and-swap.
 */
package unnamed;

public final class OnceHandler extends CompletionNode {
    private volatile int _invoked$volatile;
    public final DispatchAdapter callback;

    public static final long _invoked$volatile$FU;

    static {
        try {
            // The field offset is looked up once per class, so each completeOnce call can address
            // the flag directly. A lookup failure is rethrown unchecked.
            _invoked$volatile$FU = UnsafeAccess.UNSAFE.objectFieldOffset(OnceHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public OnceHandler(DispatchAdapter callback) {
        this.callback = callback;
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    @Override
    public void completeOnce(Throwable th) {
        // Only the caller whose swap from 0 to 1 succeeds runs the callback, and every later call
        // does nothing.
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, _invoked$volatile$FU, 0, 1)) {
            this.callback.invoke(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
