// Stand-in for the AppLovin SDK's ad load listener, as in applovin-sdk 13.1.0 (the app never
// initializes AppLovin; the served SDK's internals are another build, so it is not added).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
