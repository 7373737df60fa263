/*
 * Declares delayed scheduling. schedule forwards to DefaultScheduler.instance unless overridden,
 * while scheduleCallback has no default.
 */
package unnamed;

public interface DelayedTaskScheduler {
    default CancelHandle schedule(long delayMillis, Runnable runnable, ExecutionContext context) {
        return DefaultScheduler.instance.schedule(delayMillis, runnable, context);
    }

    void scheduleCallback(long delayMillis, ResumeHandle continuation);
}
