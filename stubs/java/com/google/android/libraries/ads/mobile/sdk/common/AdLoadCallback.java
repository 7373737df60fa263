// Stand-in for the next-gen Google Mobile Ads SDK (not served): what a load reports back.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(Object error);
}
