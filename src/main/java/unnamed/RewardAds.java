package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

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
     * Shows a ready rewarded ad for this source; onGranted runs once the ad is closed with its
     * reward earned (AdTaskCoroutine kind 8, which also preloads the next one). Without a ready
     * rewarded ad, the backfill interstitial is shown in its place and onGranted runs once it is
     * dismissed (ShowAdLambda kind 1, which also preloads the next ones). With neither the
     * rewarded ad nor the backfill interstitial ready, the next ones are preloaded and the user is
     * told that no video is available; onGranted does not run.
     */
    public static void showRewardOffer(Activity activity, String source, Supplier onGranted) {
        Log.d("Ads.Reward", "show for " + source);
        if (RewardCounter.INSTANCE.getCount(placementId) == 0 && InterstitialCounter.INSTANCE.getCount(backfillAdUnitId) == 0) {
            android.widget.Toast.makeText(activity, br.com.dalvelio.congasandbongosfree.R.string.no_reward_ads, android.widget.Toast.LENGTH_SHORT).show();
            load(activity.getApplicationContext());
            return;
        }
        RewardedAd ad = RewardCounter.INSTANCE.pollAd(placementId);
        if (ad == null) {
            InterstitialAd backfill = InterstitialCounter.INSTANCE.pollAd(backfillAdUnitId);
            if (backfill != null) {
                backfill.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowAdLambda(activity, onGranted, null, (byte) 1));
                    }
                });
                backfillShowing = true;
                backfill.show(activity);
            }
            return;
        }
        AtomicBoolean earned = new AtomicBoolean();
        Function0<Unit> grant = () -> {
            onGranted.invoke();
            return Unit.INSTANCE;
        };
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdTaskCoroutine(earned, activity, grant, null, (byte) 8));
            }
        });
        showing = true;
        ad.show(activity, reward -> earned.set(true));
    }
}
