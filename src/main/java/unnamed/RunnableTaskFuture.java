/*
 * Wraps a Runnable as a CancellableTask that can itself be run, and shows the wrapped task in
 * pendingToString.
 */
package unnamed;

public final class RunnableTaskFuture extends CancellableTask implements Runnable {
    public final Runnable task;

    public RunnableTaskFuture(Runnable task) {
        super();
        // Rejects a null task at construction with a NullPointerException, not later in run.
        task.getClass();
        this.task = task;
    }

    @Override
    public final String pendingToString() {
        return "task=[" + task + "]";
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable throwable) {
            // The failure is recorded on this task before being rethrown, so both the task and the
            // running thread see it.
            setException(throwable);
            throw throwable;
        }
    }
}
