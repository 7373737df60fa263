// Stand-in for the AppLovin SDK's reward listener, as in applovin-sdk 13.1.0 (the app never
// initializes AppLovin; the served SDK's internals are another build, so it is not added).
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd ad, Map<String, String> response);

    void userOverQuota(AppLovinAd ad, Map<String, String> response);

    void userRewardRejected(AppLovinAd ad, Map<String, String> response);

    void validationRequestFailed(AppLovinAd ad, int errorCode);
}
