// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// does nothing; only the members the app's merged classes call.
// The SDK's log helper: logs nothing.
package com.mbridge.msdk.foundation.tools;

public final class q0 {
    private q0() {
    }

    public static void b(String tag, String message) {
    }
}
