// Stand-in for AndroidX JavaScriptEngine's termination info (not served): why an isolate stopped
// and the exception evaluations then fail with.
package unnamed;

public final class TerminationInfo {
    public final Exception cause;

    public TerminationInfo(Exception cause) {
        this.cause = cause;
    }

    public Exception toException() {
        return new IllegalStateException("The JavaScript sandbox is not reachable", this.cause);
    }
}
