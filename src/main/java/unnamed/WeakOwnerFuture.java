/*
 * ListenableFuture whose result, cancellation and listeners all live in a CompleterDescriptor.
 * Every query and listener method delegates to it, and set and setException complete it. The owner
 * is held only weakly, so this future doesn't keep it reachable, and a successful cancel clears
 * the owner's links back to the work.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakOwnerFuture implements ListenableFuture{
    /**
     * Holds a RequestBuilder2; get() returns null once the owner has been collected.
     */
    public final WeakReference ownerRef;
    public final CompleterDescriptor descriptor;

    public WeakOwnerFuture(RequestBuilder2 owner) {
        this.descriptor = new CompleterDescriptor(this);
        this.ownerRef = new WeakReference(owner);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Read before cancelling; if the owner has been collected, the cancel still goes through
        // and only the cleanup is skipped.
        RequestBuilder2 owner = (RequestBuilder2)this.ownerRef.get();
        boolean cancelled = this.descriptor.cancel(mayInterruptIfRunning);
        if (cancelled && owner != null) {
            // The completer lets go of its work and tells its cancellation listeners.
            owner.owner = null;
            owner.future = null;
            owner.holder.set(null);
        }

        return cancelled;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.descriptor.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException, ExecutionException {
        return this.descriptor.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.descriptor.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.descriptor.isDone();
    }

    @Override
    public final String toString() {
        return this.descriptor.toString();
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.descriptor.addListener(listener, executor);
    }

    /**
     * Both completion methods pass the descriptor's boolean through unchanged.
     */
    public final boolean set(Object value) {
        return this.descriptor.complete(value);
    }

    public final boolean setException(Throwable error) {
        return this.descriptor.fail(error);
    }
}
