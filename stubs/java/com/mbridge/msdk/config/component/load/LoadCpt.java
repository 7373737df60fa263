// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// does nothing.
package com.mbridge.msdk.config.component.load;

import com.mbridge.msdk.config.component.base.b;
import com.mbridge.msdk.config.component.load.model.a;

public class LoadCpt {
    public static void t(LoadCpt owner, String unitId, a request, b callback) {
    }
}
