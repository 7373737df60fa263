/*
 * Holds a Throwable cause and passes Integer.MAX_VALUE to the ExecutionSequence constructor.
 */
package unnamed;

public final class FailureResult extends ExecutionSequence {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
