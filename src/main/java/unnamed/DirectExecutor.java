/*
 * Runs each task synchronously on the calling thread, so execute returns only after the task
 * finishes. A null task throws NullPointerException from getClass().
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor
{
    INSTANCE;

    @Override
    public final void execute(final Runnable runnable) {
        runnable.getClass();
        runnable.run();
    }

    @Override
    public final String toString() {
        return "DirectExecutor";
    }
}
