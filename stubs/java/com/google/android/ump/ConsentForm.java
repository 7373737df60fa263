// Stand-in for Google UMP consent (not served here): consent is not required, ads may be
// requested, and no form is shown; only the members the app calls.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
