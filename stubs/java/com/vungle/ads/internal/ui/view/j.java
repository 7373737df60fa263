// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it): an ad
// view's touch handler, which DispatchingTouchListener kind 4 calls; it leaves every touch to the
// view.
package com.vungle.ads.internal.ui.view;

import android.view.MotionEvent;
import android.view.View;

public final class j {
    public static boolean a(j target, View view, MotionEvent event) {
        return false;
    }
}
