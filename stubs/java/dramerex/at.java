// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never
// initializes it): the app-open ad's show controller. Showing puts up nothing here: the plain
// placeholder closes at once, and the ad's event callback hears it shown and dismissed.
package dramerex;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class at {
    private final nl_2 ad;
    /** Immersive mode. */
    public boolean n;
    /** Show over the activity's window. */
    public boolean o;

    at(nl_2 ad) {
        this.ad = ad;
    }

    /** Shows the ad on the activity. */
    public void a(Activity activity) {
        Object callback = ad.adEventCallback;
        if (callback instanceof FullScreenContentCallback) {
            ((FullScreenContentCallback) callback).onAdShowedFullScreenContent();
            ((FullScreenContentCallback) callback).onAdDismissedFullScreenContent();
        }
    }
}
