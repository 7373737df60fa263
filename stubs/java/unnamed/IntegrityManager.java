// Stand-in for the Facebook SDK's integrity manager (the SDK is not served): only the two switches
// the app's merged StartupTask sets.
package unnamed;

public final class IntegrityManager {
    public static boolean enabled;
    public static boolean sampleEnabled;

    private IntegrityManager() {
    }
}
