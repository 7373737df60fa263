// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the banner load
// pipeline that BannerManager.prepareBanner inlines. Ads load at once and show a plain "Ad"
// placeholder; only the members the app's code names.
package dramerex;

/** Where the SDK's component graph is found. */
public final class d21 {
    private static final vh0 COMPONENT = new vh0();

    private d21() {
    }

    public static Object a() {
        return COMPONENT;
    }
}
