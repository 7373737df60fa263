package unnamed;

import android.util.Log;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.R;

import com.ralvaria.kolb_general.Interstitial;
import com.ralvaria.kolb_general.Reward;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The main screen's full-screen ad loads (MainActivity.refreshFullScreenAds), by kind: 2 loads the
 * interstitial (its unit becomes AdFlags.interstitialKey), 3 the start-up (app-open) ad, 4 the
 * rewarded ad. Nothing loads for a premium user or a screen that is going away.
 */
public final class FullScreenAdTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainActivity activity;
    public final byte kind;

    @SuppressWarnings("unchecked")
    public FullScreenAdTask(MainActivity activity, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) completion);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new FullScreenAdTask(activity, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((FullScreenAdTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed() || SettingsStore.getInstance(activity).isPremium()) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 2: {
                String adUnitId = activity.getString(R.string.ad_unit_interstitial);
                AdFlags.interstitialKey = adUnitId;
                // The holder keeps one loaded interstitial and loads again only when it has none
                // or its ad is more than an hour old.
                activity.runOnUiThread(() -> Interstitial.INSTANCE.start(adUnitId, activity));
                return Unit.INSTANCE;
            }
            case 3: {
                // One preload at a time; an ad that is already preloaded is kept.
                String adUnitId = activity.getString(R.string.ad_unit_startup_0);
                AdPreloader preloader = AdPreloaders.appOpen;
                if (AppOpenAdState.isPreloading || preloader.isAdAvailable(adUnitId)) {
                    return Unit.INSTANCE;
                }
                AppOpenAdState.adUnitId = adUnitId;
                AppOpenAdState.isPreloading = true;
                Log.d("Ads.AppOpen", "preload " + adUnitId);
                // AppSettings is the app-open preload callback: either answer clears isPreloading.
                preloader.start(adUnitId, AppSettings.typeNone);
                return Unit.INSTANCE;
            }
            case 4: {
                String adUnitId = activity.getString(R.string.reward_ad_placement_id);
                // Like the interstitial holder, the rewarded holder keeps one loaded ad.
                activity.runOnUiThread(() -> Reward.INSTANCE.start(adUnitId, activity));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("FullScreenAdTask kind " + kind);
        }
    }
}
