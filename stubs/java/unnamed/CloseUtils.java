// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served; the app never starts
// it), under the renamed name the tree uses; only the members called.
// CommonUtils.closeOrLog: closes, logging a failure with the given message.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeSafely(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                android.util.Log.e(CrashUtils.logTag, message, e);
            }
        }
    }
}
