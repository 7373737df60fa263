// Stand-in for the throw helpers of renamed outside library code (not in the tree); only the
// members the build calls.
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Reports a failure the caller recovers from (logged). */
    public static void report(String message) {
        Log.w("ErrorReporter", message);
    }

    public static void fail(Object element, String message) {
        throw new IllegalArgumentException(message + element);
    }
}
