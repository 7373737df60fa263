package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakOwnerFuture implements ListenableFuture{
    public final WeakReference ownerRef;
    public final CompleterDescriptor descriptor;

    public WeakOwnerFuture(RequestBuilder2 owner) {
        this.descriptor = new CompleterDescriptor(this);
        this.ownerRef = new WeakReference(owner);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        RequestBuilder2 owner = (RequestBuilder2)this.ownerRef.get();
        boolean cancelled = this.descriptor.cancel(mayInterruptIfRunning);
        if (cancelled && owner != null) {
            owner.primary = null;
            owner.secondary = null;
            owner.holder.clear(null);
        }

        return cancelled;
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.descriptor.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.descriptor.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.descriptor.value instanceof CancelledValue;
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

    public final boolean setException(Throwable error) {
        return this.descriptor.fail(error);
    }
}
