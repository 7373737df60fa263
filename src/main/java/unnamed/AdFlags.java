package unnamed;

/**
 * Process-wide state of the main screen's full-screen ads: the interstitial's ad unit (set when
 * its loading starts, FullScreenAdTask kind 2) and whether the main screen was destroyed (ads
 * then no longer show on it).
 */
public final class AdFlags {
    /** The interstitial's ad unit; null until the first load. */
    public static volatile String interstitialKey;

    /** Set in MainActivity.onDestroy: no full-screen ad shows on the destroyed screen. */
    public static volatile boolean destroyed;

    private AdFlags() {
    }
}
