// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the banner load
// pipeline that BannerManager.prepareBanner inlines. Ads load at once and show a plain "Ad"
// placeholder; only the members the app's code names.
package dramerex;

/** Ad formats. */
public enum ma3 {
    BANNER
}
