/*
 * Facebook mediation ad loader whose only change from its base is reporting the rewarded
 * interstitial ad experience type.
 */
package unnamed;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public final class RewardedInterstitialAdLoader extends FacebookAdLoader {
    public RewardedInterstitialAdLoader(MediationAdLoadCallback callback, AdapterConfig config) {
        super(callback, config);
    }

    @Override  // unnamed.FacebookAdLoader
    public final AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }
}
