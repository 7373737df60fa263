// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served; the app never starts
// it), under the renamed name the tree uses: its log tag.
package unnamed;

public final class CrashUtils {
    public static final String logTag = "FirebaseCrashlytics";

    private CrashUtils() {
    }
}
