// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;

public class MediationServiceImpl {
    public static void g(MediationServiceImpl service, com.applovin.impl.g3 ad, Long delay, com.applovin.mediation.MaxAdListener listener) {
    }

    public static void e(MediationServiceImpl service, com.applovin.impl.g3 ad, java.util.Map postbackParameters, java.util.Map postbackHeaders, android.app.Activity activity) {
    }

    public static class b {
        public static void g(b listener, MaxAd ad) {
        }
    }
}
