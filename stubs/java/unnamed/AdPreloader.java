// Stand-in for the next-gen Google Mobile Ads SDK's ad preloader (not served here): nothing is
// preloaded here, so no ad is available.
package unnamed;

public final class AdPreloader {
    public boolean isAdAvailable(String preloadId) {
        return false;
    }
}
