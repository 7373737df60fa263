// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the banner load
// pipeline that BannerManager.prepareBanner inlines. Ads load at once and show a plain "Ad"
// placeholder; only the members the app's code names.
package dramerex;

import javax.inject.Provider;

/** One ad's component: its format, request and load scope (j). */
public final class aj1 {
    public final ma3 format;
    public final Object request;
    public final Object scope = new unnamed.LoadScope();
    public final Provider j = () -> scope;

    public aj1(ma3 format, Object request) {
        this.format = format;
        this.request = request;
    }
}
