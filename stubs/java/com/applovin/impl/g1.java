// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl;

import android.app.Activity;
import android.net.Uri;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

public class g1 {
    public static void e(g1 owner, AppLovinNativeAdImpl ad, Activity activity, Uri uri) {
    }

    public static void f(g1 owner, com.applovin.impl.adview.a adView, Activity activity, Uri uri) {
    }
}
