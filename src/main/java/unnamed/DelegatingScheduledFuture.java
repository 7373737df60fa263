/*
 * Joins two futures into one ScheduledFuture. The ListenableTask delegate supplies the result, the
 * done and cancelled state and listener registration. The ScheduledFuture supplies the remaining
 * delay and the ordering against other Delayed values. Cancelling goes to the delegate first and
 * reaches the scheduled trigger only when that succeeds.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingScheduledFuture extends ForwardingFutureBase implements ScheduledFuture, ObservableFuture, Future {
    /**
     * Completion and result come only from this delegate, never from the scheduled future.
     */
    public final ListenableTask delegateFuture;
    /**
     * Used only for timing, ordering and cancellation of the trigger.
     */
    public final ScheduledFuture scheduledFuture;

    public DelegatingScheduledFuture(ListenableTask delegateFuture, ScheduledFuture scheduledFuture) {
        this.delegateFuture = delegateFuture;
        this.scheduledFuture = scheduledFuture;
    }

    public final boolean cancelDelegate(boolean mayInterruptIfRunning) {
        return this.delegateFuture.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // A false result, for example when the delegate has already completed, leaves the
        // scheduled trigger running and is returned as is.
        boolean cancelled = cancelDelegate(mayInterruptIfRunning);
        // Only stop the scheduled trigger once the delegate was actually cancelled.
        if (cancelled) {
            this.scheduledFuture.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        // A non-Delayed argument throws ClassCastException here.
        Delayed delayed = (Delayed) other;
        return this.scheduledFuture.compareTo(delayed);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegateFuture.addListener(runnable, executor);
    }

    @Override
    public final Object delegate() {
        // Exposes the result-bearing future, not the scheduled one.
        return this.delegateFuture;
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegateFuture.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        // Reports the scheduler's remaining delay, even after the delegate has finished.
        return this.scheduledFuture.getDelay(timeUnit);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.delegateFuture.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegateFuture.isDone();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegateFuture.get(timeout, timeUnit);
    }
}
