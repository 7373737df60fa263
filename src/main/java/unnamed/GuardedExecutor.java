/*
 * Wraps another Executor and passes it each Runnable. When the delegate throws
 * RejectedExecutionException, the exception goes to a callback instead of the caller. Which
 * constructor was used decides whether the callback is an ErrorCallback (kind 0) or a
 * RejectHandler (kind 1).
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class GuardedExecutor implements Executor {
    public final byte kind;
    public final Executor delegate;
    public final Object callback;

    @Override
    public final void execute(Runnable command) {
        // Only RejectedExecutionException is caught; any other exception from the delegate reaches
        // the caller.
        switch (this.kind) {
            case 0:
                try {
                    this.delegate.execute(command);
                    return;
                } catch (RejectedExecutionException e) {
                    ((ErrorCallback) this.callback).onError(e);
                    return;
                }
            default:
                try {
                    this.delegate.execute(command);
                    return;
                } catch (RejectedExecutionException e2) {
                    ((RejectHandler) this.callback).reject(e2);
                    return;
                }
        }
    }

    public GuardedExecutor(RejectHandler rejectHandler, Executor executor) {
        this.delegate = executor;
        this.callback = rejectHandler;
        this.kind = (byte) 1;
    }

    public GuardedExecutor(Executor executor, ErrorCallback errorCallback) {
        this.delegate = executor;
        this.callback = errorCallback;
        this.kind = (byte) 0;
    }
}
