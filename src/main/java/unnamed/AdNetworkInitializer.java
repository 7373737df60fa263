/*
 * Receives the Audience Network initialization result, records whether it succeeded, and reports
 * the outcome to every queued callback before emptying the queue.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;

public final class AdNetworkInitializer implements AudienceNetworkAds.InitListener {

    public static AdNetworkInitializer instance;
    public boolean initializing = false;
    public boolean initSucceeded = false;
    public final ArrayList<AdCallback2> pendingCallbacks = new ArrayList<>();

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
        // Cleared first, so the state shows initialization as finished before any callback runs.
        initializing = false;
        initSucceeded = result.isSuccess();

        for (AdCallback2 callback : pendingCallbacks) {
            if (result.isSuccess()) {
                callback.initializationCallback.onInitializationSucceeded();
            } else {
                // A failure is reported with the fixed code 104 and the network's own message.
                AdError error = new AdError(
                        104,
                        result.getMessage(),
                        "com.google.ads.mediation.facebook"
                );
                callback.initializationCallback.onInitializationFailed(error);
            }
        }
        // Emptied after the loop, so callbacks told here are not told again on a later result.
        pendingCallbacks.clear();
    }


}
