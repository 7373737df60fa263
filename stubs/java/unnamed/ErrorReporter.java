// Stand-in for the throw helpers of renamed outside library code (not in the tree); only the
// members the build calls.
package unnamed;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void fail(Object element, String message) {
        throw new IllegalArgumentException(message + element);
    }
}
