/*
 * Executor that funnels submitted tasks through one queue and hands a single QueueWorker to the
 * delegate executor. All reads and writes of queue, state and runSequence inside execute happen
 * while holding the queue's lock, except the unlocked check of state after submission. state takes
 * values 1 to 4. In states 3 and 4 new tasks are only queued; otherwise the task is queued, state
 * becomes 2 and the runner is submitted.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor implements Executor {
    public static final ClassLogger logger = new ClassLogger(SequentialExecutor.class);
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque<>();

    public int state = 1;
    public long runSequence = 0L;
    public final QueueWorker runner = new QueueWorker(this);

    public SequentialExecutor(Executor executor) {
        // getClass() throws NullPointerException on a null executor, so construction fails early.
        executor.getClass();
        this.delegate = executor;
    }

    @Override
    public final void execute(final Runnable runnable) {
        runnable.getClass();
        long seqBefore;
        TaggedRunnable task;
        synchronized (queue) {
            int currentState = this.state;
            // In states 3 and 4 the raw runnable is queued and the delegate is not called again.
            if (currentState == 4 || currentState == 3) {
                queue.add(runnable);
                return;
            }
            // runSequence is kept so that after submission the code can tell whether it changed in
            // the meantime.
            seqBefore = this.runSequence;
            task = new TaggedRunnable(runnable, (byte) 3);
            queue.add(task);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.runner);
        } catch (Throwable th) {
            synchronized (queue) {
                int currentState2 = this.state;
                boolean isRemoved = false;
                if (currentState2 == 1 || currentState2 == 2) {
                    isRemoved = queue.removeLastOccurrence(task);
                }
                // A rejection is swallowed only when the task could not be removed from the queue;
                // any other throwable, or a rejection after removal, propagates.
                if ((th instanceof RejectedExecutionException) && !isRemoved) {
                    return;
                }
                throw th;
            }
        }
        // This unlocked read only skips work; the condition is checked again under the lock before
        // state moves to 3.
        if (this.state == 2) {
            synchronized (queue) {
                if (this.runSequence == seqBefore && this.state == 2) {
                    this.state = 3;
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
