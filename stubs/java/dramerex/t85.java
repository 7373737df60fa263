// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the banner load
// pipeline that BannerManager.prepareBanner inlines. Ads load at once and show a plain "Ad"
// placeholder; only the members the app's code names.
package dramerex;

/** The SDK's instance (checked before a load). */
public final class t85 {
    public static final t85 a = new t85();

    private t85() {
    }
}
