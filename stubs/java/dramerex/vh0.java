// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the banner load
// pipeline that BannerManager.prepareBanner inlines. Ads load at once and show a plain "Ad"
// placeholder; only the members the app's code names.
package dramerex;

import javax.inject.Provider;

/** The SDK's component graph: its ad loader (D3), its full-screen ad loader (z1) and the shared setup for ad components (c). */
public final class vh0 {
    public final Object c = new Object();
    public final dp1 loader = new dp1();
    public final Provider D3 = () -> loader;
    /** The full-screen ad loader that polls a preloaded app-open ad (ShowAdLambda). */
    public final Provider z1 = () -> new vx2();
}
