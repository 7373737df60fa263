// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// does nothing.
package com.mbridge.msdk.config.component.cal;

import com.mbridge.msdk.config.manager.callback.c;

import java.util.HashMap;

public class CalCpt {
    public static void t(c callback, HashMap values) {
    }
}
