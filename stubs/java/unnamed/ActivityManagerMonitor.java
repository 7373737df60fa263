// Stand-in for the Facebook SDK's ANR detector (the SDK is not served; the app never initializes
// it): it reports nothing, so checking the process's error state does nothing.
package unnamed;

import android.app.ActivityManager;

public final class ActivityManagerMonitor {
    private ActivityManagerMonitor() {
    }

    public static void check(ActivityManager activityManager) {
    }
}
