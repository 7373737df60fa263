// Stand-in for the Facebook mediation adapter's native ad (outside code, not in the tree): the
// AdMob callback MultiTypeHolder's media view role tells of a finished video.
package unnamed;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public final class AdAdapter {
    public MediationNativeAdCallback callback;
}
