package unnamed;

/** Reports a failed precondition by throwing, for callers that go on as if it returned. */
public final class ErrorHelper {

    private ErrorHelper() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
