package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * The rewarded ad of the next-gen ads SDK: its placement (id and name, set before a preload),
 * the backfill interstitial's unit (shown when no rewarded ad is ready), and whether either is on
 * screen. Ads are preloaded through the SDK's preloaders (RewardCounter, InterstitialCounter).
 */
public final class RewardAds {
    /** The rewarded ad unit (placement id); blank until the ads start-up sets it. */
    public static volatile String placementId = "";
    /** The placement's name, as the reward events report it. */
    public static volatile String placementName = "";
    /** The backfill interstitial's ad unit. */
    public static volatile String backfillAdUnitId = "";
    /** True while a rewarded ad is on screen. */
    public static volatile boolean showing;
    /** True while a backfill interstitial is on screen. */
    public static volatile boolean backfillShowing;
    /** True while a rewarded preload runs; the SDK's preload callbacks clear it. */
    public static volatile boolean isLoading;

    private RewardAds() {
    }

    /** Preloads the rewarded ad and the backfill interstitial of the known units. */
    public static void load(Context context) {
        String reward = placementId;
        if (reward != null && !reward.isEmpty()) {
            Log.d("Ads.Reward", "preload " + reward);
            isLoading = true;
            RewardCounter.INSTANCE.start(reward);
        }
        String backfill = backfillAdUnitId;
        if (backfill != null && !backfill.isEmpty()) {
            InterstitialCounter.INSTANCE.start(backfill);
        }
    }

    /**
     * Shows a ready rewarded ad (or else the backfill interstitial) for this source; onGranted runs
     * once the reward is earned. With neither ready, the next ones are preloaded and the user is
     * told that no video is available; onGranted does not run.
     */
    public static void showRewardOffer(Activity activity, String source, Supplier onGranted) {
        Log.d("Ads.Reward", "show for " + source);
        if (RewardCounter.INSTANCE.getCount(placementId) == 0 && InterstitialCounter.INSTANCE.getCount(backfillAdUnitId) == 0) {
            android.widget.Toast.makeText(activity, br.com.dalvelio.congasandbongosfree.R.string.no_reward_ads, android.widget.Toast.LENGTH_SHORT).show();
            load(activity.getApplicationContext());
        }
    }
}
