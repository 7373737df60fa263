/*
 * An unchecked exception pairing a Throwable with its ErrorOrigin; getCause returns the stored
 * error, the same value passed to the superclass.
 */
package unnamed;

public final class WrappedException extends RuntimeException {

    public final ErrorOrigin origin;

    public final Throwable error;

    public WrappedException(ErrorOrigin origin, Throwable error) {
        super(error);
        this.origin = origin;
        this.error = error;
    }

    @Override
    public final Throwable getCause() {
        return this.error;
    }
}
