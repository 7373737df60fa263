// Stand-in for Google Mobile Ads mediation's initialization callback (the served
// play-services-ads 19.0.1 lacks it; the app never initializes mediation adapters).
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
