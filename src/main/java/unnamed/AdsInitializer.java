package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.ralvaria.kolb_general.analytics.FirebaseHelper;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The ads start-up and the rules the full-screen ads share: the UMP consent step, the next-gen ads
 * SDK start (state), the screen on top (for the consent form), and the full-screen cap (one
 * full-screen ad, then none for FirebaseHelper.interstitialSecondsCap seconds).
 */
public final class AdsInitializer implements Application.ActivityLifecycleCallbacks {
    public static final AdsInitializer INSTANCE = new AdsInitializer();
    public static final AdsInitializer instance = INSTANCE;

    /** Where the ads start-up stands. */
    public enum AdsState {
        /** Nothing asked yet. */
        Uninitialized,
        /** The consent step is running and the SDK start has been asked for. */
        Granting,
        /** The SDK is starting. */
        Initializing,
        /** The SDK has started: ads may load. */
        Initialized,
        /** The start failed: no ads for the rest of this process. */
        Failed
    }

    public static volatile AdsState state = AdsState.Uninitialized;
    /** The app's ads settings file ("<package>.ads"); null until the start-up set it. */
    public static volatile SharedPreferences sharedPreferences;
    /** The UMP consent state; null until the consent step ran. */
    public static volatile ConsentInformation consentInformation;

    private static final String LAST_FULLSCREEN_SHOWN = "last_fullscreen_shown";
    private static volatile long lastFullscreenShown;
    private static volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static volatile boolean callbacksRegistered;

    private AdsInitializer() {
    }

    public static boolean isInitialized() {
        return state == AdsState.Initialized;
    }

    /**
     * Shows the UMP consent form when it is required (on the screen on top, else on activity), then
     * tells callback whether ads may be requested.
     */
    public static void showConsent(Activity activity, Function1 callback) {
        registerCallbacks(activity);
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation = information;
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new AdTaskCoroutine(activity, callback, information, null, (byte) 2));
    }

    /**
     * Starts the next-gen ads SDK with the app's ad id (AdRouter: there is no SDK here, so it
     * starts at once). A start that throws leaves the ads off for this process.
     */
    public static Object initialize(Context context, String appId, Continuation continuation) {
        registerCallbacks(context);
        state = AdsState.Initializing;
        try {
            AdRouter.instance.show(context);
            state = AdsState.Initialized;
            Log.d("Ads", "initialized " + appId);
        } catch (RuntimeException e) {
            state = AdsState.Failed;
            Log.e("Ads", "initialization failed", e);
        }
        return Unit.INSTANCE;
    }

    /**
     * Tells callback whether ads may be requested (false while consent is unknown); a failing
     * callback is logged, not thrown. Nothing is told for a screen that is gone.
     */
    public static void safeInvoke(Activity activity, Function1 callback) {
        if (!isActivityAlive(activity)) {
            return;
        }
        ConsentInformation information = consentInformation;
        try {
            callback.invoke(information != null && information.canRequestAds());
        } catch (Exception e) {
            Log.e("Ads", "callback failed", e);
        }
    }

    /** The screen on top (resumed), or null. */
    public static Activity getCurrentActivity() {
        Activity activity = currentActivity.get();
        return isActivityAlive(activity) ? activity : null;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** A full-screen ad has just closed: the cap counts from now. */
    public static void recordInterstitialShown() {
        long now = System.currentTimeMillis();
        lastFullscreenShown = now;
        SharedPreferences preferences = sharedPreferences;
        if (preferences != null) {
            preferences.edit().putLong(LAST_FULLSCREEN_SHOWN, now).apply();
        }
    }

    /** True once the full-screen cap has passed since the last full-screen ad. */
    public static boolean shouldShowInterstitial() {
        long last = lastFullscreenShown;
        SharedPreferences preferences = sharedPreferences;
        if (last == 0L && preferences != null) {
            last = preferences.getLong(LAST_FULLSCREEN_SHOWN, 0L);
        }
        return last + FirebaseHelper.INSTANCE.getInterstitialSecondsCap() * 1000L < System.currentTimeMillis();
    }

    /**
     * A reward offer first shows the premium message unless remote config turned that message off
     * (FirebaseHelper.disableRewardMessage, as the older Reward does).
     */
    public static boolean shouldShowPremiumMessage() {
        return !FirebaseHelper.INSTANCE.getDisableRewardMessage();
    }

    private static void registerCallbacks(Context context) {
        if (callbacksRegistered) {
            return;
        }
        Context application = context.getApplicationContext();
        if (application instanceof Application) {
            callbacksRegistered = true;
            ((Application) application).registerActivityLifecycleCallbacks(INSTANCE);
        }
        if (context instanceof Activity) {
            currentActivity = new WeakReference<>((Activity) context);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
