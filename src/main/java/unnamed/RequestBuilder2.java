package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The completer of a WeakOwnerFuture (androidx.concurrent's CallbackToFutureAdapter.Completer,
 * whose members the served library keeps to its own package). owner names the work in the
 * future's description, future is the future it completes, and holder is completed when that
 * future is cancelled. Once a result or an error is set, the completer lets go of all three.
 */
public final class RequestBuilder2 {
    public Object owner;
    public WeakOwnerFuture future;
    public ResolvableFuture holder;

    /**
     * Returns false when the future is gone or already complete.
     */
    public final boolean onSuccess(Object value) {
        WeakOwnerFuture localFuture = this.future;
        boolean wasSet = localFuture != null && localFuture.set(value);
        if (wasSet) {
            release();
        }
        return wasSet;
    }

    public final boolean onFailure(Throwable error) {
        WeakOwnerFuture localFuture = this.future;
        boolean wasSet = localFuture != null && localFuture.setException(error);
        if (wasSet) {
            release();
        }
        return wasSet;
    }

    private void release() {
        this.owner = null;
        this.future = null;
        this.holder = null;
    }
}
