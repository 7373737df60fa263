// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// does nothing.
package com.mbridge.msdk.config.component.vc;

public class VCCpt {
    public static void t(VCCpt component) {
    }

    public static void v(VCCpt component, String value) {
    }

    public static void w() {
    }
}
