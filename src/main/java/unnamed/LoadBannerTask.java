package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * BannerManager.loadBanner's work: on the main thread, the banner named name gets its slot (made
 * with a new ad view the first time and kept in BannerManager.banners), its view moves into the
 * container, and a new load starts (onLoaded runs once it has loaded). If the load cannot be
 * started, onFailed runs instead.
 */
public final class LoadBannerTask implements Function2 {
    public final Activity activity;
    public final String name;
    public final Function0 onLoaded;
    public final LinearLayout container;
    public final String adUnitId;
    public final AdSize2 adSize;
    public final Function0 onFailed;

    public LoadBannerTask(Activity activity, String name, Function0 onLoaded, LinearLayout container, String adUnitId, AdSize2 adSize, Function0 onFailed, Continuation continuation) {
        this.activity = activity;
        this.name = name;
        this.onLoaded = onLoaded;
        this.container = container;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
        this.onFailed = onFailed;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        this.activity.runOnUiThread(this::load);
        return Unit.INSTANCE;
    }

    private void load() {
        BannerSlot slot = (BannerSlot) BannerManager.banners.get(this.name);
        if (slot == null) {
            slot = new BannerSlot(new BannerAdView(this.activity));
            BannerManager.banners.put(this.name, slot);
        }
        BannerAdView view = slot.adView;
        if (view.getParent() != this.container) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            this.container.addView(view);
        }
        view.setAdSize(this.adSize);
        BannerManager.applyBannerAlpha(slot);
        try {
            BannerManager.prepareBanner(this.activity, this.container, slot, this.adUnitId, this.adSize, this.onLoaded, this.name);
        } catch (RuntimeException e) {
            Log.e("Ads.Banner", this.name + " banner load failed", e);
            if (this.onFailed != null) {
                BannerManager.runSafely(this.name, this.onFailed);
            }
        }
    }
}
