package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;

import kotlin.jvm.functions.Function0;

/**
 * Hears how one banner load ended. A loaded banner is shown in its container (with the alpha
 * that BannerManager's hidden flag gives) and its callback runs; a failed load is logged and the
 * container keeps whatever it showed.
 */
public final class BannerLoadListener implements AdLoadCallback {
    public final Context context;
    public final String name;
    public final String adUnitId;
    public final LinearLayout container;
    public final BannerSlot slot;
    public final Function0 onLoaded;

    public BannerLoadListener(Context context, String name, String adUnitId, LinearLayout container, BannerSlot slot, Function0 onLoaded) {
        this.context = context;
        this.name = name;
        this.adUnitId = adUnitId;
        this.container = container;
        this.slot = slot;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        this.container.post(() -> {
            this.container.setVisibility(View.VISIBLE);
            BannerManager.applyBannerAlpha(this.slot);
            if (this.onLoaded != null) {
                BannerManager.runSafely(this.name, this.onLoaded);
            }
        });
    }

    @Override
    public final void onAdFailedToLoad(Object error) {
        Log.w("Ads.Banner", this.name + " banner (" + this.adUnitId + ") failed to load: " + error);
    }
}
