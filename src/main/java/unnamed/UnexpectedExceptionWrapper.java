/*
 * Unchecked exception that wraps any throwable as its cause, with one fixed message.
 */
package unnamed;

public final class UnexpectedExceptionWrapper extends RuntimeException
{

    public UnexpectedExceptionWrapper(Throwable throwable)
    {
        super("Unexpected exception thrown by non-Glide code", throwable);
    }
}
