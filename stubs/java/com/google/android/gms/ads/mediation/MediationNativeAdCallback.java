// Stand-in for the Google Mobile Ads mediation API (not served at a version with it): only the
// members the app's code calls.
package com.google.android.gms.ads.mediation;

/** What a mediated native ad reports back; here only its video events. */
public interface MediationNativeAdCallback {
    void onVideoComplete();

    void onVideoMute();

    void onVideoPause();

    void onVideoPlay();

    void onVideoUnmute();
}
