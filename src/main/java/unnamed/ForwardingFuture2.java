/*
 * Forwards every future operation unchanged to the wrapped ListenableFuture: cancel, listeners,
 * get with and without a timeout, the state checks and toString. This object keeps no state
 * besides the delegate.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingFuture2 extends ChainingFuture {

    public final ListenableFuture delegate;

    public ForwardingFuture2(ListenableFuture delegate) {
        this.delegate = delegate;
        // A null delegate throws NullPointerException here, so the forwarding methods can
        // dereference it without checks.
        if (delegate == null)
            throw null;
    }

    @Override
    public final boolean cancel(boolean mayInterrupt) {
        // Cancelling here cancels the delegate itself, so every other holder of the delegate sees
        // it cancelled too.
        return this.delegate.cancel(mayInterrupt);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }
}
