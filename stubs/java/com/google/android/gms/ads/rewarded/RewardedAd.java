// Stand-in for the Google Mobile Ads SDK (not served here at a version with this API): loads
// at once and shows a plain placeholder; only the members the app calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenPlaceholder;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Reports its reward as soon as it is shown. */
public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd());
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setImmersiveMode(boolean immersive) {
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenPlaceholder.show(activity, fullScreenContentCallback, () -> listener.onUserEarnedReward(new RewardItem()));
    }
}
