// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served; the app never starts
// it), under the renamed name the tree uses; no session is open.
package unnamed;

import android.content.Context;

public class CrashlyticsController {
    public Context context;
    public final CrashMetadata metadata = new CrashMetadata();
    public CrashHandler crashHandler;
    public final SessionReporter sessionReporter = new SessionReporter();

    public void closeSessions(String eventName, Boolean fatal) {
    }

    public String getCurrentSessionId() {
        return null;
    }
}
