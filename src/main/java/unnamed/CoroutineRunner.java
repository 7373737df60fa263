/*
 * Runs a suspending block as a standalone coroutine when run() is called, resuming it with Unit
 * through its interceptor.
 */
package unnamed;

import kotlinx.coroutines.DispatchException;

public final class CoroutineRunner extends StandaloneCoroutine {
    public final Continuation3 coroutine;

    public CoroutineRunner(CoroutineContext context, BinaryInvoker block) {
        super(context, false);
        // Created unintercepted with this coroutine as both receiver and completion, so nothing
        // runs until run() resumes it.
        this.coroutine = CoroutineIntrinsics.createUnintercepted(this, this, block);
    }

    @Override
    public final void run() {
        Continuation3 continuation = this.coroutine;
        try {
            CancellableResume.resumeCancellableWith(CoroutineIntrinsics.intercepted(continuation), Unit.INSTANCE);
        }
        catch(Throwable throwable) {
            // A dispatch failure is unwrapped to the throwable it wraps, then this coroutine
            // completes with that failure and the throwable is rethrown without being declared.
            if(throwable instanceof DispatchException) {
                throwable = ((DispatchException)throwable).a;
            }
            this.resumeWith(HashUtils.createFailure(throwable));
            throw CoroutineRunner.<RuntimeException>sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
