package unnamed;

import android.app.Activity;
import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The start-up full-screen ad loads of the main screen (MainActivityTask 2, after the banner and the
 * rewarded ad): the ad unit named is stored as the one to show and its first ad is preloaded.
 * Kind 0 is the app-open ad (ad_unit_startup_0, AppOpenAds), kind 2 the interstitial
 * (ad_unit_startup_2, InterstitialAds through AdFlags.interstitialKey).
 */
public final class LessonLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String adUnitId;
    public final Activity activity;
    public final byte kind;

    public LessonLoadTask(String adUnitId, Activity activity, Continuation continuation, byte kind) {
        super(2, continuation);
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LessonLoadTask(this.adUnitId, this.activity, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LessonLoadTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.activity.getApplicationContext();
        switch (this.kind) {
            case 0:
                // The unit is stored before preloading so the preload uses it.
                AppOpenAds.adUnitId = this.adUnitId;
                AppOpenAds.load(context);
                return Unit.INSTANCE;
            case 2:
                AdFlags.interstitialKey = this.adUnitId;
                InterstitialAds.load(context);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("LessonLoadTask kind " + this.kind);
        }
    }
}
