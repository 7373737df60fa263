// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it): its
// in-ad browser screen, whose touch handler DispatchingTouchListener kind 1 calls. Nothing opens
// it; the handler leaves every touch to the view.
package com.vungle.ads.internal.embeddedbrowser;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class EmbeddedBrowserActivity extends Activity {
    public static boolean a(EmbeddedBrowserActivity activity, View view, MotionEvent event) {
        return false;
    }
}
