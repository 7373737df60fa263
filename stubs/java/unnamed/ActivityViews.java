// Stand-in for the Facebook SDK's view helper (AppEventUtility.getRootView; the SDK is not served):
// the root view of an activity's window, or null without an activity or window.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class ActivityViews {
    private ActivityViews() {
    }

    public static View getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        return window.getDecorView().getRootView();
    }
}
