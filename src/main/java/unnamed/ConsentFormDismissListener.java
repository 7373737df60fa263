package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlinx.coroutines.GlobalScope;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The work is handed to the app scope (GlobalScope) instead of running in the callback. formError is
        // passed on as is, including null.
        AppUtils.launchWithDefaults(GlobalScope.INSTANCE, null, null, new ConsentDismissTask(formError, null, (byte) 1), 3);
    }
}
