// Stand-in for the Facebook SDK's activity lifecycle tracker (the SDK is not served): only the
// current app-events session the app's merged StartupTask sets.
package unnamed;

public final class SessionState {
    public static StoredSession currentSession;

    private SessionState() {
    }
}
