// Stand-in for the Google Mobile Ads SDK (not served here at a version with this API): loads
// at once and shows a plain placeholder; only the members the app calls.
package com.google.android.gms.ads.rewarded;

/** A reward: its amount and type. */
public interface RewardItem {
    /** The reward a shown ad gives: 1 "reward". */
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    int getAmount();

    String getType();
}
