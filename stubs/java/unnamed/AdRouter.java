// Stand-in for the next-gen Google Mobile Ads SDK's start-up (MobileAds.initialize; not served
// here), under the name the app calls it by. The app starts it on a background thread
// (MainActivityTask kind 4); here there is no SDK to start.
package unnamed;

import android.content.Context;

public final class AdRouter {
    public static final AdRouter instance = new AdRouter();

    private AdRouter() {
    }

    /** Starts the SDK: nothing to start here. */
    public void show(Context context) {
    }
}
