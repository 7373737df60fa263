// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// does nothing.
package com.mbridge.msdk.config.component.base;

public class a {
    public static void s(e owner, d component, boolean value) {
    }
}
