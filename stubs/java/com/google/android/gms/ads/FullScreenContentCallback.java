// Stand-in for the Google Mobile Ads SDK (not served here at a version with this API): loads
// at once and shows a plain placeholder; only the members the app calls.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
