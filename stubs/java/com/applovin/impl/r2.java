// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl;

public class r2 {
    public static void l(r2 controller, android.app.Activity activity, com.applovin.adview.AppLovinFullscreenAdViewObserver observer, android.view.ViewGroup container) {
    }

    public static void o(r2 controller, unnamed.AdDisplayCallback callback, com.applovin.sdk.AppLovinAd ad, android.view.ViewGroup container, android.app.Activity activity) {
    }
}
