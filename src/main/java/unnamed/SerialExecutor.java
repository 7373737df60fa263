/*
 * Wraps another executor. Each call to execute appends the runnable to a shared deque and submits
 * the single TaskRunnable built in the constructor to the wrapped executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final Executor executor;

    public final TaskRunnable task;

    public final ArrayDeque queue;

    public boolean running;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.task = new TaskRunnable(this, (byte) 15);
        this.queue = new ArrayDeque();
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        ArrayDeque arrayDeque = this.queue;
        synchronized (arrayDeque) {
            arrayDeque.addLast(runnable);
            try {
                this.executor.execute(this.task);
            } catch (RejectedExecutionException e) {
                // The lock is still held, so the last entry is the runnable just added. Removing
                // it before rethrowing leaves nothing in the deque that failed to be scheduled.
                this.queue.removeLast();
                throw e;
            }
        }
    }
}
