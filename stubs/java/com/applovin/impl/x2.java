// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin): its postback and reward-validation failure callbacks hand the error to the listener.
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

public final class x2 {
    private x2() {
    }

    public static void p(AppLovinPostbackListener listener, String url, int errorCode) {
        listener.onPostbackFailure(url, errorCode);
    }

    public static void P(AppLovinAdRewardListener listener, AppLovinAd ad, int errorCode) {
        listener.validationRequestFailed(ad, errorCode);
    }
}
