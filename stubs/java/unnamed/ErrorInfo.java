// Stand-in for outside code (library not identified; not served) that one of TaskSuspendLambda's
// merged suspend lambdas (kind 12) names. Nothing in the app builds that kind, so this does nothing
// beyond carrying a code, a message and a cause.
package unnamed;

/** A reported failure: its code, message and (optional) cause. */
public final class ErrorInfo {
    public final int code;
    public final String message;
    public final Throwable cause;

    public ErrorInfo(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}
