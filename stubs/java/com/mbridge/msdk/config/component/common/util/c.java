// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// its two-string report call (ActionRunnable's other mode) does nothing.
package com.mbridge.msdk.config.component.common.util;

public final class c {
    private c() {
    }

    public static void e(String first, String second) {
    }
}
