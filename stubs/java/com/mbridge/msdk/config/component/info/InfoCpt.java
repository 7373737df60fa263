// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// does nothing.
package com.mbridge.msdk.config.component.info;

import com.mbridge.msdk.config.component.base.b;

import java.util.concurrent.atomic.AtomicBoolean;

public class InfoCpt {
    public static void t(InfoCpt component, com.mbridge.msdk.config.component.info.model.a request, AtomicBoolean done, Object task, b value) {
    }

    public static void u(InfoCpt component, AtomicBoolean done, b value) {
    }
}
