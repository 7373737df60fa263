/*
 * Keeps banner ad slots in a static map keyed by name and runs their loading, visibility and
 * teardown. loadBanner hands its arguments to a LoadBannerTask launched on GlobalScope.
 * prepareBanner builds one banner request, clears the slot's view, and passes a load task for that
 * view, with a loader, to f34.a. The volatile bannersHidden flag feeds applyBannerAlpha, and
 * resumeBanner and destroyBanner post their view work to the view's thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.GlobalScope;

public abstract class BannerManager {
    /**
     * Slots in insertion order, such as "main" for getMainAd; each read casts the value to
     * BannerSlot.
     */
    public static final LinkedHashMap banners = new LinkedHashMap();

    /** While true (a full-screen ad shows), banners are transparent; see applyBannerAlpha. */
    public static volatile boolean bannersHidden;

    public static BannerAdView getMainAd() {
        BannerSlot banner = (BannerSlot) banners.get("main");
        return banner != null ? banner.adView : null;
    }

    /**
     * Any Exception from callback is logged under tag Ads.Banner as str plus " callback failed"
     * and is not rethrown; Errors still propagate.
     */
    public static void runSafely(String str, Function0 callback) {
        try {
            callback.invoke();
        } catch (Exception e) {
            Log.e("Ads.Banner", str.concat(" callback failed"), e);
        }
    }

    public static void loadBanner(Activity activity, LinearLayout linearLayout, String str, AdSize2 adSize, Function0 callback, Function0 otherCallback, String str2) {
        // These getClass calls are null checks: a null layout, str or adSize throws
        // NullPointerException here, before any task is launched.
        linearLayout.getClass();
        str.getClass();
        adSize.getClass();
        // Returns at once, because the loading runs inside LoadBannerTask.
        AppUtils.launchWithDefaults(GlobalScope.INSTANCE, null, null, new LoadBannerTask(activity, str2, callback, linearLayout, str, adSize, otherCallback, null), 3);
    }

    public static void prepareBanner(Context context, LinearLayout linearLayout, BannerSlot slot, String str, AdSize2 adSize, Function0 callback, String str2) {
        str.getClass();
        adSize.getClass();
        List m = CollectionsKt.listOf(adSize);
        LinkedHashSet requestSet = new LinkedHashSet();
        // The request carries adSize both on its own and as a one-element list; its other
        // collections start empty and the Bundle is fresh.
        dramerex.os request = new dramerex.os(str, requestSet, null, new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(), new LinkedHashMap(), null, adSize, m, null, false);
        BannerAdView adView = slot.adView;
        BannerLoadListener listener = new BannerLoadListener(context, str2, str, linearLayout, slot, callback);
        // Clears the slot's view of the previous ad before a new load is attached to it.
        adView.removeAllViews();
        com.facebook.internal.y callbackAdapter = new com.facebook.internal.y(listener, adView, (byte) 7);
        dramerex.t85.a.getClass();
        dramerex.dp1 loader = (dramerex.dp1) ((dramerex.vh0) dramerex.d21.a()).D3.get();
        dramerex.vh0 component = (dramerex.vh0) dramerex.d21.a();

        dramerex.ik0 builder = new dramerex.ik0(component.c, (byte) 1);
        // The BANNER kind and the one request object fill four builder fields, and both flags are
        // set false before a() builds the component.
        builder.d = dramerex.ma3.BANNER;
        builder.b = request;
        builder.c = request;
        builder.g = request;
        builder.h = request;
        builder.b(false);
        builder.a(false);
        dramerex.aj1 adComponent = builder.a();
        dramerex.j5 loadTask = new dramerex.j5(adComponent, callbackAdapter, adView, null, (byte) 2);
        loader.getClass();
        dramerex.f34.a(loader.b, null, new dramerex.nd1(loader, loadTask, null, (byte) 5), 3);
        // The component's scope replaces adView.loadScope only after the load task has been handed
        // over.
        adView.loadScope = (LoadScope) adComponent.j.get();
    }

    public static void applyBannerAlpha(BannerSlot slot) {
        // Alpha 0 keeps the view and its layout space but shows nothing; call this on the view's
        // thread.
        slot.adView.setAlpha(bannersHidden ? 0.0f : 1.0f);
    }

    public static void requestBannerRefresh(float minScale) {
        AppUtils.launchWithDefaults(GlobalScope.INSTANCE, null, null, new BannerUpdateTask(minScale, null), 3);
    }

    /**
     * The banner named name is done (its screen is destroyed): its slot is dropped and its view
     * leaves its container, on the main thread.
     */
    public static void destroyBanner(String name) {
        // The slot leaves the map at once, so getMainAd and resumeBanner miss it before the posted
        // cleanup runs; an unknown name does nothing.
        BannerSlot slot = (BannerSlot) banners.remove(name);
        if (slot != null) {
            slot.adView.post(() -> {
                if (slot.adView.getParent() != null) {
                    ((android.view.ViewGroup) slot.adView.getParent()).removeView(slot.adView);
                }
                slot.adView.removeAllViews();
            });
        }
    }

    /** The banner named name shows again (its screen resumed), with the current hidden flag. */
    public static void resumeBanner(String name) {
        // The alpha is set when the post runs, so it follows bannersHidden at that moment, not
        // now.
        BannerSlot slot = (BannerSlot) banners.get(name);
        if (slot != null) {
            slot.adView.post(() -> applyBannerAlpha(slot));
        }
    }
}
