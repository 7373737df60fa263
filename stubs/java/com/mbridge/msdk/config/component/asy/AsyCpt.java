// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// does nothing.
package com.mbridge.msdk.config.component.asy;

import com.mbridge.msdk.config.component.base.b;

public class AsyCpt {
    public static void t(AsyCpt component, b value) {
    }
}
