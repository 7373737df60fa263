// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// does nothing; only the members the app's merged classes call.
// The dp-to-pixel helper: converts with the context's display density.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public final class v0 {
    private v0() {
    }

    public static int a(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
