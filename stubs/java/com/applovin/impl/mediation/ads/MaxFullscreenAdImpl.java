// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.g3;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    public static void u(MaxFullscreenAdImpl ad, android.app.Activity activity, android.content.Context context, com.applovin.impl.i listener) {
    }

    public static void p(MaxFullscreenAdImpl ad, String placement, String customData, android.app.Activity activity) {
    }

    public static class b {
        public static void b(b listener, String adUnitId, MaxError error) {
        }

        public static void c(b listener, g3 ad, MaxAd maxAd) {
        }

        public static void e(b listener, MaxAd ad) {
        }

        public static void f(b listener, g3 ad) {
        }
    }
}
