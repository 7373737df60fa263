// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it): an ad
// view's touch handler, which DispatchingTouchListener kind 5 calls; it leaves every touch to the
// view.
package com.vungle.ads.internal;

import android.view.MotionEvent;
import android.view.View;

public final class o1 {
    public static boolean a(o1 target, View view, MotionEvent event) {
        return false;
    }
}
