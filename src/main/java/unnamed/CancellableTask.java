/*
 * Reports cancellation when the task's stored value is a CancelledState.
 */
package unnamed;

public abstract class CancellableTask extends ListenableTask implements TaskFuture {
    @Override
    public final boolean isCancelled() {
        return value instanceof CancelledState;
    }
}
