/*
 * Loads an InMobi banner for a mediation request. Extras are built from the request's context and
 * mediation extras, tagged "c_admob". They are set on the holder's banner, keywords are set to an
 * empty string, and then the load starts. Construction only passes the callback, initializer and
 * factory to BannerAdLoader.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.inmobi.ads.InMobiBanner;

import java.util.HashMap;

public final class InMobiBannerAdapter extends BannerAdLoader {

    public InMobiBannerAdapter(
        MediationAdLoadCallback mediationAdLoadCallback,
        SdkInitializer sdkInitializer,
        BannerFactory bannerFactory) {
        super(mediationAdLoadCallback, sdkInitializer, bannerFactory);
    }

    @Override
    public final void loadAd(BannerHolder holder, MediationBannerAdConfiguration mediationBannerAdConfiguration) {
        MediationExtrasBuilder extras;
        extras = MediationExtrasBuilder.build(
            mediationBannerAdConfiguration.getContext(),
            mediationBannerAdConfiguration.getMediationExtras(),
            "c_admob");
        InMobiBanner banner = holder.banner;
        // parameters is cast to HashMap, so it must be one at runtime or this throws
        // ClassCastException.
        banner.setExtras((HashMap) extras.parameters);
        banner.setKeywords("");
        banner.load();
    }
}
