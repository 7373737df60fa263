/*
 * Connects an ad's views to the Mintegral bid handler. On tracking it gathers the clickable asset
 * views, makes this mapper the listener of the SDK media view inside the ad's MediaView, and
 * registers the views with the stored campaign; on untracking it unregisters the views returned by
 * collectViews.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.nativead.MediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.MBBidNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MintegralNativeAdMapper extends BaseNativeAdMapper {
    public MBBidNativeHandler bidHandler;
    
    public MintegralNativeAdMapper(MediationNativeAdConfiguration adConfiguration, MediationAdLoadCallback callback) { super(adConfiguration, callback); }

    @Override
    @SuppressWarnings("VisibleForTests")
    public final void trackViews(
        View view, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
        // A copy is made so removing the assets 3011 and 3012 from the click set leaves the
        // caller's map unchanged.
        HashMap<String, View> assetViews = new HashMap<>(clickableAssetViews);
        assetViews.remove("3011");
        assetViews.remove("3012");

        List<View> clickableViews = new ArrayList<>(assetViews.values());
        // Only the first MediaView in the map's iteration order is searched, and only its first
        // direct MBMediaView child gets the listener; the outer break ends the scan even when none
        // is found.
        for (int i = 0; i < clickableViews.size(); i++) {
            View clickableView = clickableViews.get(i);
            if (clickableView instanceof MediaView) {
                MediaView mediaView = (MediaView) clickableView;
                for (int j = 0; j < mediaView.getChildCount(); j++) {
                    View mediaChild = mediaView.getChildAt(j);
                    if (mediaChild instanceof MBMediaView) {
                        MBMediaView mbmediaView = (MBMediaView) mediaChild;
                        mbmediaView.setOnMediaViewListener(this);
                        break;
                    }
                }
                break;
            }
        }

        // Without a bid handler nothing is registered, though the media listener above is still
        // set.
        if (bidHandler != null) bidHandler.registerView(view, clickableViews, campaign);
    }

    @Override
    @SuppressWarnings("VisibleForTests")
    public final void untrackView(View view) {
        if (bidHandler != null) bidHandler.unregisterView(view, collectViews(view), campaign);
    }
}
