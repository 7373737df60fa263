// Stand-in for Google's Mintegral mediation adapter (not served; the app never initializes
// mediation adapters): its SDK initializer does nothing.
package com.google.ads.mediation.mintegral;

import android.content.Context;

import java.util.Map;

public class MintegralMediationAdapter {
    public static final Initializer d = new Initializer();

    public static class Initializer {
        public void init(Map settings, Context context, Object callback) {
        }
    }
}
