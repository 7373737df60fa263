package unnamed;

import android.util.Log;

import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

/** A class that forwards the status of Pangle SDK initialization to Google Mobile Ads SDK. */
public final class PangleInitCallback implements AdapterInitListener {

  /**
   * Set once in the constructor; each Pangle status is forwarded to this Google Mobile Ads
   * callback.
   */
  public final InitializationCompleteCallback callback;

  public PangleInitCallback(InitializationCompleteCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onSuccess() {
    callback.onInitializationSucceeded();
  }

  @Override
  public final void onFailure(AdError error) {
    // The error is logged under the adapter tag, then passed on unchanged.
    Log.w(PangleMediationAdapter.TAG, error.toString());
    callback.onInitializationFailed(error);
  }
}
