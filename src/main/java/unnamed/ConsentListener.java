/*
 * Bridges three User Messaging Platform callbacks (info-update failure, form-load success and
 * form-load failure) to the static methods m, i and f on cmp's class. Each call passes along the
 * cmp instance and callback captured at construction, together with the callback's own argument.
 * The listener holds no state beyond those two references and does no work of its own.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentListener
        implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final com.applovin.impl.privacy.cmp.a cmp;
    public final com.applovin.impl.privacy.cmp.a.a_2 callback;

    public ConsentListener(
            com.applovin.impl.privacy.cmp.a cmp, com.applovin.impl.privacy.cmp.a.a_2 callback) {
        this.cmp = cmp;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a.f(cmp, callback, formError);
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a.i(cmp, callback, consentForm);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a.m(cmp, callback, formError);
    }
}
