// Stand-in for the Google Mobile Ads Vungle adapter's native ad (the adapter and both SDKs are not
// served; the app never loads such an ad): the mediation callback it reports video events to.
package unnamed;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public final class NativeAdBridge {
    public MediationNativeAdCallback listener;
}
