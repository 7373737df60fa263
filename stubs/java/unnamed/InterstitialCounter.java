// Stand-in for the next-gen Google Mobile Ads SDK's interstitial preloader (not served here; the
// app never initializes the SDK): nothing is preloaded, so no ad is ever available.
package unnamed;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialCounter {
    public static final InterstitialCounter INSTANCE = new InterstitialCounter();

    private InterstitialCounter() {
    }

    /** How many preloaded ads of this unit are ready: none here. */
    public int getCount(String adUnitId) {
        return 0;
    }

    /** Starts preloading ads of this unit: nothing is loaded here. */
    public void start(String adUnitId) {
    }

    /** Takes the ready ad of this unit, or null when none is ready: none here. */
    public InterstitialAd pollAd(String adUnitId) {
        return null;
    }
}
