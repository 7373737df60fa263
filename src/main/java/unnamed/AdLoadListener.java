/*
 * Contract for reporting whether an ad loaded or failed, and why.
 */
package unnamed;

import com.google.android.gms.ads.AdError;

public interface AdLoadListener {

    void onAdLoaded();

    void onAdFailed(AdError adError);
}
