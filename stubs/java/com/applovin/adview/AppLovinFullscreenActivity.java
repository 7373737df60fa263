// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.impl.r2;

public class AppLovinFullscreenActivity extends Activity {
    public static void e(AppLovinFullscreenActivity activity, Long value) {
    }

    public static void f(AppLovinFullscreenActivity activity, r2 presenter) {
    }
}
