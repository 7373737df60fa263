// Stand-in for an unidentified ads SDK's start-up (not served here; the app never initializes it):
// only the members AdTaskCoroutine kind 0 calls; nothing is started.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();

    private SdkInitializer() {
    }

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    /** Would start the SDK and report to the listener; nothing is started here. */
    public void initialize(Context context, Activity activity, InitOptions options, InitListener listener) {
    }
}
