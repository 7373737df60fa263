// Stand-in for the Mintegral mediation adapter's error factory (MintegralConstants.createAdapterError,
// not served): an AdMob AdError in the adapter's error domain. Only AdKitHelper's uncalled
// validateAdUnitIds/validateBiddingIds name it; the app never initializes Mintegral.
package unnamed;

import com.google.android.gms.ads.AdError;

public final class AdErrorFactory {
    public static final String ERROR_DOMAIN = "com.google.ads.mediation.mintegral";

    private AdErrorFactory() {
    }

    public static AdError create(int code, String message) {
        return new AdError(code, message, ERROR_DOMAIN);
    }
}
