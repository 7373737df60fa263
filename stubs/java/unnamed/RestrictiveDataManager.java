// Stand-in for the Facebook SDK's restrictive data manager (the SDK is not served): its shield key
// and the switch the app's merged StartupTask turns on.
package unnamed;

public final class RestrictiveDataManager {
    public static final RestrictiveDataManager INSTANCE = new RestrictiveDataManager();
    public static boolean enabled;

    private RestrictiveDataManager() {
    }
}
