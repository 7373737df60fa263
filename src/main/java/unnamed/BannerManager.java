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

public abstract class BannerManager {
    /**
     * Static and shared by the whole process, so it keeps references to slots until they are
     * removed. A LinkedHashMap keeps insertion order.
     */
    public static final LinkedHashMap banners = new LinkedHashMap();

    public static f8 getMainAd() {
        BannerSlot banner = (BannerSlot) banners.get("main");
        // Returns null when no slot is registered under "main".
        return banner != null ? banner.adView : null;
    }

    /**
     * Exceptions from the callback are logged under the given label and swallowed, so one failing
     * callback does not stop the caller. Errors are not caught.
     */
    public static void runSafely(String str, ck1 callback) {
        try {
            callback.invoke();
        } catch (Exception e) {
            Log.e("Ads.Banner", str.concat(" callback failed"), e);
        }
    }

    public static void loadBanner(Activity activity, LinearLayout linearLayout, String str, a8 adSize, ck1 callback, ck1 otherCallback, String str2) {
        // These getClass calls fail fast with a NullPointerException when a required argument is
        // null. The callbacks and activity are not checked.
        linearLayout.getClass();
        str.getClass();
        adSize.getClass();
        // Loading runs on AppScope, so it can outlive the activity that requested it.
        AppUtils.k(AppScope.scope, null, null, new LoadBannerTask(activity, str2, callback, linearLayout, str, adSize, otherCallback, null), 3);
    }

    public static void prepareBanner(Context context, LinearLayout linearLayout, BannerSlot slot, String str, a8 adSize, ck1 callback, String str2) {
        str.getClass();
        adSize.getClass();
        List m = FragmentExtensions.m(adSize);
        LinkedHashSet requestSet = new LinkedHashSet();
        os request = new os(str, requestSet, null, new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(), new LinkedHashMap(), null, adSize, m, null, false);
        f8 adView = slot.adView;
        BannerLoadListener listener = new BannerLoadListener(context, str2, str, linearLayout, slot, callback);
        // Calls a on the slot's view before a new load is attached to it.
        adView.a();
        com.facebook.internal.y callbackAdapter = new com.facebook.internal.y(listener, adView, (byte) 7);
        t85.a.getClass();
        dramerex.dp1 loader = (dramerex.dp1) ((dramerex.vh0) dramerex.d21.a()).D3.get();
        dramerex.vh0 component = (dramerex.vh0) dramerex.d21.a();

        // The same request object serves as b, c, g and h of the builder.
        dramerex.ik0 builder = new dramerex.ik0(component.c, (byte) 1);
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
        // The load is only scheduled here. It finishes later through the listener.
        dramerex.f34.a(loader.b, null, new nd1(loader, loadTask, null, (byte) 5), 3);
        // The load scope is set right after scheduling, so the load may already be running by the
        // time it is assigned.
        adView.c = (LoadScope) adComponent.j.get();
    }

    public static void applyBannerAlpha(BannerSlot slot) {
        // Hidden banners keep their layout. Only alpha changes, so the space they take stays the
        // same.
        slot.adView.setAlpha(ActivityViewFinder.bannersHidden ? 0.0f : 1.0f);
    }

    public static void requestBannerRefresh(float minScale) {
        AppUtils.k(AppScope.scope, null, null, new BannerUpdateTask(minScale, null), 3);
    }
}
