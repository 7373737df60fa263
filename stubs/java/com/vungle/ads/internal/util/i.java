// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it): does
// nothing with the image it is given.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;

public final class i {
    private i() {
    }

    public static void a(j target, Bitmap bitmap, int value) {
    }
}
