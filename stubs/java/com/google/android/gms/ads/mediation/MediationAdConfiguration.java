// Stand-in for the Google Mobile Ads mediation API (not served at a version with it): only the
// members the app's code calls. Nothing in the app builds one.
package com.google.android.gms.ads.mediation;

/** What a mediation adapter is given for one ad; here only its watermark. */
public class MediationAdConfiguration {
    private final String watermark;

    public MediationAdConfiguration(String watermark) {
        this.watermark = watermark;
    }

    public String getWatermark() {
        return this.watermark;
    }
}
