/*
 * Immutable holder pairing a privacy flag, narrowed from int to byte, with the privacy-options
 * requirement status and a consent form object.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzbs;
import com.google.android.ump.ConsentInformation;

public final class ConsentState {
    public final byte privacyFlag;
    public final ConsentInformation.PrivacyOptionsRequirementStatus privacyStatus;
    public final zzbs consentForm;

    public ConsentState(int flag, ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus, zzbs form) {
        // The cast keeps only the low eight bits, so 257 is stored as 1.
        this.privacyFlag = (byte)flag;
        this.privacyStatus = privacyOptionsRequirementStatus;
        this.consentForm = form;
    }
}
