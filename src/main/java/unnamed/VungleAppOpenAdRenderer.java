/*
 * Subclass of AppOpenAdRendererBase that passes the load callback and listener to the base class.
 * getBidToken returns null and configureAd leaves adConfig unchanged; both call getClass on the
 * configuration only to throw NullPointerException when it is null.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.AdConfig;

public final class VungleAppOpenAdRenderer extends AppOpenAdRendererBase {
    public VungleAppOpenAdRenderer(MediationAdLoadCallback mediationAdLoadCallback, AdListener adListener) {
        super(mediationAdLoadCallback, adListener);
    }

    @Override // unnamed.AppOpenAdRendererBase
    public final String getBidToken(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        mediationAppOpenAdConfiguration.getClass();
        return null;
    }

    @Override // unnamed.AppOpenAdRendererBase
    public final void configureAd(AdConfig adConfig, MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        mediationAppOpenAdConfiguration.getClass();
    }
}
