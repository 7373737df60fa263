// Stand-in for the Google Mobile Ads SDK (not served here at a version with this API): loads
// at once and shows a plain placeholder; only the members the app calls.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    public int getAmount() {
        return 1;
    }

    public String getType() {
        return "reward";
    }
}
