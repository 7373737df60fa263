// Stand-in for the next-gen Google Mobile Ads SDK's preload callback (not served here).
package unnamed;

public interface AdPreloadCallback {
    void onAdPreloaded(String preloadId, PreloadInfo info);

    void onAdFailedToPreload(String preloadId, ApiError2 error);

    void onAdsExhausted(String preloadId);
}
