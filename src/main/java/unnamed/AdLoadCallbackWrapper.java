/*
 * Passes an ad load callback and its parameters straight to the base renderer, adding no behaviour
 * of its own.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public final class AdLoadCallbackWrapper extends AppOpenAdRendererBase {
    public AdLoadCallbackWrapper(MediationAdLoadCallback mediationAdLoadCallback, AdLoadParams adLoadParams) {
        super(mediationAdLoadCallback, adLoadParams);
    }
}
