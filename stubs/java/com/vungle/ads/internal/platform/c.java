// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it): does
// nothing.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class c {
    public static void a(c platform, AppSetIdInfo info) {
    }
}
