/*
 * Banner adapter whose load step calls VungleBannerView.load with null and does not use the
 * mediation configuration; the callback and listener go to the BaseBannerAdapter constructor.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.vungle.ads.VungleBannerView;

public final class VungleBannerAdapter extends BaseBannerAdapter {
    public VungleBannerAdapter(MediationAdLoadCallback callback, AdListener listener) {
        super(callback, listener);
    }

    @Override
    public final void loadAd(VungleBannerView bannerView, MediationBannerAdConfiguration configuration) {
        // The String cast selects the load(String) overload for the null argument.
        bannerView.load((String)null);
    }
}
