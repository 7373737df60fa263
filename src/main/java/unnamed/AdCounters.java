package unnamed;

import com.ralvaria.kolb_general.Interstitial;
import com.ralvaria.kolb_general.Reward;

/**
 * How many full-screen ads are loaded and ready to show, by ad unit: the interstitial and the
 * rewarded holders keep one loaded ad each.
 */
public final class AdCounters {
    public static final AdCounters INSTANCE = new AdCounters();

    private AdCounters() {
    }

    /** 1 when an ad of this unit is loaded, else 0 (also for a null or unknown unit). */
    public final int count(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return 0;
        }
        Interstitial interstitial = Interstitial.INSTANCE;
        if (adUnitId.equals(interstitial.getAdUnitId())) {
            return interstitial.getInterstitial() != null ? 1 : 0;
        }
        Reward reward = Reward.INSTANCE;
        if (adUnitId.equals(reward.getRewardedAdUnitId())) {
            return reward.isLoaded() ? 1 : 0;
        }
        return 0;
    }
}
