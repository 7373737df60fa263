// Stand-in for the next-gen Google Mobile Ads SDK's ad preloader (not served here): nothing is
// preloaded here, so no ad is available.
package unnamed;

public final class AdPreloader {
    public boolean isAdAvailable(String preloadId) {
        return false;
    }

    /** Starts preloading ads of a unit: with no ads here the preload fails at once. */
    public void start(String preloadId, AdPreloadCallback callback) {
        callback.onAdFailedToPreload(preloadId, new ApiError2("No ads are served here"));
    }
}
