/*
 * Builds and loads a native ad for the mediation adapter when loadAd runs. It creates a NativeAd
 * on the adapter and applies the stored ad-options position and mediation labels, with the adapter
 * as listener. Video muting and a watermark are applied only when supplied, then a MediaView is
 * created and the adapter's bid markup is loaded. A load failure is logged and passed to the
 * adapter's load callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.VideoOptions;
import com.vungle.ads.NativeAd;
import com.vungle.ads.internal.ui.view.MediaView;

public final class VungleNativeAdLoader implements AdLoadListener {
    public final RtbNativeAdapter adapter;
    public final Context context;
    public final String placementId;
    public final byte adOptionsPosition;
    public final VideoOptions videoOptions;
    public final String watermark;

    public VungleNativeAdLoader(RtbNativeAdapter adapter, Context context, String placementId, int adOptionsPosition, VideoOptions videoOptions, String watermark) {
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        // Narrowed to a byte, so values outside -128 to 127 wrap.
        this.adOptionsPosition = (byte) adOptionsPosition;
        this.videoOptions = videoOptions;
        this.watermark = watermark;
    }

    @Override
    public final void loadAd() {
        RtbNativeAdapter adapter = this.adapter;
        // These getClass() calls throw NullPointerException on a null configuration, context or
        // placement before any ad object is created.
        adapter.adConfiguration.getClass();
        Context context = this.context;
        context.getClass();
        String placementId = this.placementId;
        placementId.getClass();
        adapter.nativeAd = new NativeAd(context, placementId);
        adapter.nativeAd.setAdOptionsPosition(this.adOptionsPosition);
        // The adapter itself receives the native ad's events.
        adapter.nativeAd.setAdListener(adapter);
        adapter.nativeAd.setMediationPartnerName("admob");
        adapter.nativeAd.setAdapterAdFormat("VungleRtbNativeAd");
        VideoOptions videoOptions = this.videoOptions;
        // With no VideoOptions, the SDK's own muting default stays in place.
        if (videoOptions != null) {
            adapter.nativeAd.getVideoOptions().setStartMuted(videoOptions.getStartMuted());
        }
        adapter.mediaView = new MediaView(context);
        String watermark = this.watermark;
        // TextUtils.isEmpty treats null and "" alike, so neither sets a watermark.
        if (!TextUtils.isEmpty(watermark)) {
            adapter.nativeAd.getAdConfig().setWatermark(watermark);
        }
        // Loading comes last so that every option set above is already on the ad.
        adapter.nativeAd.load(adapter.adMarkup);
    }

    @Override
    public final void onAdLoadFailed(AdError error) {
        Log.d(VungleMediationAdapter.TAG, error.toString());
        adapter.loadCallback.onFailure(error);
    }
}
