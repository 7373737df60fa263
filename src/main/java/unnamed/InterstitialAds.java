package unnamed;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * The interstitial of the next-gen ads SDK while it is shown: the ad taken for showing and
 * whether an interstitial is on screen. The next one is preloaded through the SDK's interstitial
 * preloader (InterstitialCounter) for the unit in AdFlags.interstitialKey.
 */
public final class InterstitialAds {
    /** The ad being shown; cleared when it is dismissed or fails, if it is still this one. */
    public static volatile dramerex.or1 currentAd;
    /** True while an interstitial is on screen. */
    public static volatile boolean showing;
    /** A backfill interstitial (shown in place of a rewarded ad) was dismissed. */
    public static volatile boolean backfillDismissed;

    private InterstitialAds() {
    }

    /** Starts preloading the next interstitial of AdFlags.interstitialKey, if the unit is known. */
    public static void load(Context context) {
        String unit = AdFlags.interstitialKey;
        if (unit == null || unit.isEmpty()) {
            return;
        }
        Log.d("Ads.Interstitial", "load " + unit);
        InterstitialCounter.INSTANCE.start(unit);
    }

    /** The caller goes on without (or after) the interstitial: its callback runs, if any. */
    public static void proceed(Supplier callback) {
        if (callback != null) {
            callback.invoke();
        }
    }

    public static void proceed(Function0 callback) {
        if (callback != null) {
            callback.invoke();
        }
    }
}
