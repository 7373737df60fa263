package unnamed;

/**
 * Checks that fail with the caller's message: an IllegalArgumentException for a bad argument, an
 * IllegalStateException for a bad state.
 */
public final class Checks2 {
    private Checks2() {}

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        fail(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
