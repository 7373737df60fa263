package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The app-open ad of the next-gen ads SDK while it is shown: the ad taken for showing, whether
 * an app-open ad is on screen, and the rules of ShowAdLambda kind 0 (first foreground ignored,
 * one skip). Its preload runs through AdPreloaders.appOpen with AppOpenAdState (as
 * FullScreenAdTask kind 3 starts it). Premium users never get here (the callers check first).
 */
public final class AppOpenAds {
    /** The ad being shown; cleared when it is dismissed or fails, if it is still this one. */
    public static volatile dramerex.nl_2 currentAd;
    /** True while an app-open ad is on screen. */
    public static volatile boolean showing;
    /** The app-open ad unit; blank until the ads start-up sets it. */
    public static volatile String adUnitId = "";
    /** The app came to the foreground once already (the first start shows no app-open ad). */
    public static volatile boolean foregroundSeen;
    /** Skip the next app-open ad once (set when the app returns from a screen of its own). */
    public static volatile boolean skipOnce;

    private AppOpenAds() {
    }

    /**
     * Preloads the next app-open ad of adUnitId, unless one is preloading or ready already; either
     * answer of the preloader clears AppOpenAdState.isPreloading.
     */
    public static void load(Context context) {
        String unit = adUnitId;
        if (unit == null || unit.trim().isEmpty()) {
            return;
        }
        AdPreloader preloader = AdPreloaders.appOpen;
        if (AppOpenAdState.isPreloading || preloader.isAdAvailable(unit)) {
            return;
        }
        AppOpenAdState.adUnitId = unit;
        AppOpenAdState.isPreloading = true;
        Log.d("Ads.AppOpen", "preload " + unit);
        preloader.start(unit, AppSettings.typeNone);
    }

    /**
     * Shows the app-open ad on the activity if the rules of ShowAdLambda kind 0 allow it, on the
     * main thread; no caller waits for it (MainActivityLauncher, once the main screen has focus).
     */
    public static void show(Activity activity) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowAdLambda(activity, null, null, (byte) 0));
    }

    /** The caller goes on without (or after) the app-open ad: its callback runs, if any. */
    public static void proceed(Supplier callback) {
        if (callback != null) {
            callback.invoke();
        }
    }

    public static void proceed(Function0 callback) {
        if (callback != null) {
            callback.invoke();
        }
    }
}
