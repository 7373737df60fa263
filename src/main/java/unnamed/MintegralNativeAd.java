/*
 * Native ad mapper that hands the asset views of a loaded ad to MBNativeHandler.registerView with
 * the campaign, and later removes them with unregisterView. It also attaches itself as listener to
 * the MBMediaView inside the first MediaView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.nativead.MediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.MBNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MintegralNativeAd extends MintegralNativeAdMapper {
    public MBNativeHandler nativeHandler;

    public MintegralNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        super(mediationNativeAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public final void trackViews(View view, Map<String, View> map, Map<String, View> map2) {
        HashMap hashMap = new HashMap(map);
        // Two asset keys are dropped before registration, so those views are never passed to
        // registerView.
        hashMap.remove("3011");
        hashMap.remove("3012");
        ArrayList list = new ArrayList(hashMap.values());
        // Only the first MediaView found is searched. Its first MBMediaView child gets this object
        // as media listener, and the outer loop stops even when no such child exists.
        for (int i = 0; i < list.size(); i++) {
            View view2 = (View) list.get(i);
            if (view2 instanceof MediaView) {
                ViewGroup viewGroup = (MediaView) view2;
                int i2 = 0;
                while (true) {
                    if (i2 >= viewGroup.getChildCount()) {
                        break;
                    }
                    View childAt = viewGroup.getChildAt(i2);
                    if (childAt instanceof MBMediaView) {
                        ((MBMediaView) childAt).setOnMediaViewListener(this);
                        break;
                    }
                    i2++;
                }
                break;
            }
        }
        MBNativeHandler handler = this.nativeHandler;
        // With no handler set nothing is registered, although the asset list is still built.
        if (handler != null) {
            handler.registerView(view, list, this.campaign);
        }
    }

    @Override
    public final void untrackView(View view) {
        MBNativeHandler handler = this.nativeHandler;
        if (handler != null) {
            // Unregistration uses every view under the root from getAllViews, not the filtered
            // list used when registering.
            handler.unregisterView(view, MintegralNativeAdMapper.getAllViews(view), this.campaign);
        }
    }
}
