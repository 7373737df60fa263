// Stand-in for the next-gen Google Mobile Ads SDK's rewarded ad preloader (not served here; the
// app never initializes the SDK): a preload is ready at once, one ad per unit; the ad taken shows
// the plain placeholder and reports its reward when shown.
package unnamed;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardCounter {
    public static final RewardCounter INSTANCE = new RewardCounter();

    private final Set<String> ready = ConcurrentHashMap.newKeySet();

    private RewardCounter() {
    }

    /** How many preloaded ads of this unit are ready: one once a preload started, until taken. */
    public int getCount(String adUnitId) {
        return ready.contains(adUnitId) ? 1 : 0;
    }

    /** Starts preloading ads of this unit: the ad is ready at once. */
    public void start(String adUnitId) {
        ready.add(adUnitId);
    }

    /** Takes the ready ad of this unit, or null when none is ready. */
    public RewardedAd pollAd(String adUnitId) {
        return ready.remove(adUnitId) ? new RewardedAd() : null;
    }
}
