/*
 * Combines two futures into one ScheduledFuture. Results, completion and cancellation state come
 * from the PendingResult, while delay and ordering come from the underlying ScheduledFuture, so
 * the pair can sit in a delay queue yet report the other task's outcome.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CancellableScheduledFuture implements ScheduledFuture, Cancellable, Future {
  public final PendingResult primaryFuture;
  public final ScheduledFuture scheduledFuture;

  public CancellableScheduledFuture(PendingResult primaryFuture, ScheduledFuture scheduledFuture) {
    this.primaryFuture = primaryFuture;
    this.scheduledFuture = scheduledFuture;
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    // The scheduled future is cancelled only when the primary cancel succeeds, so a result that
    // already finished leaves its schedule untouched and false is returned.
    boolean cancelled = primaryFuture.cancel(mayInterruptIfRunning);
    if (cancelled) scheduledFuture.cancel(mayInterruptIfRunning);

    return cancelled;
  }

  @Override
  public final int compareTo(Object obj) {
    // Ordering is by remaining delay; the argument must be a Delayed or the cast throws.
    return this.scheduledFuture.compareTo((Delayed) obj);
  }

  @Override
  public final Object get() throws InterruptedException, ExecutionException {
    return this.primaryFuture.get();
  }

  @Override
  public final long getDelay(TimeUnit unit) {
    return this.scheduledFuture.getDelay(unit);
  }

  @Override
  public final boolean isCancelled() {
    return this.primaryFuture.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return this.primaryFuture.isDone();
  }

  @Override
  public final String toString() {
    return this.primaryFuture.toString();
  }

  @Override
  public final Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return this.primaryFuture.get(timeout, unit);
  }
}
