/*
 * Wraps another ExecutorService and forwards the lifecycle calls to it, while newTaskFor builds
 * every submitted task as an ObservableFutureTask. AbstractExecutorService.submit creates the task
 * through newTaskFor and passes it to execute, so work still runs on the delegate but comes back
 * as an ObservableFuture. close shuts the delegate down and blocks until it terminates, except
 * when the delegate is the ForkJoinPool common pool, which it leaves running.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class ClosableExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {

    public final ExecutorService delegate;

    public ClosableExecutorService(ExecutorService delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    /**
     * Goes through the same submit path as the overrides below, so its result is the
     * ObservableFutureTask built by newTaskFor.
     */
    public final ObservableFuture submitCallableChecked(SubmittableTask task) {
        return (ObservableFuture) super.submit(task);
    }

    @Override
    public final String toString() {
        return super.toString() + "[" + delegate + "]";
    }

    /**
     * The casts in every submit override depend on this task being an ObservableFuture, so
     * changing the type returned here breaks them.
     */
    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new ObservableFutureTask(callable);
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        // The Runnable is adapted with Executors.callable so that the future yields value when the
        // task completes.
        return new ObservableFutureTask(Executors.callable(runnable, value));
    }

    @Override
    public final Future submit(Callable callable) {
        return (ObservableFuture) super.submit(callable);
    }

    @Override
    public final Future submit(Runnable runnable) {
        return (ObservableFuture) super.submit(runnable);
    }

    @Override
    public final Future submit(Runnable runnable, Object value) {
        return (ObservableFuture) super.submit(runnable, value);
    }

    /**
     * Does nothing if the delegate has already terminated. Otherwise it stops new submissions and
     * waits in one-day slices until the delegate reports termination.
     */
    @Override // From AutoCloseable
    public void close() {
        if (delegate != ForkJoinPool.commonPool()) {
            boolean terminated = this.isTerminated();
            if (!terminated) {
                this.shutdown();
                boolean interrupted = false;

                while (!terminated) {
                    try {
                        terminated = this.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt escalates to shutdownNow to stop running tasks;
                        // the wait then continues, and later interrupts are absorbed.
                        if (!interrupted) {
                            this.shutdownNow();
                            interrupted = true;
                        }
                    }
                }

                // Restores the interrupt status that the catch cleared, so callers still see the
                // interruption.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
