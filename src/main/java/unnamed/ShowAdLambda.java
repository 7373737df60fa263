/*
 * A coroutine body with two behaviors picked by kind. Kind 0 decides whether to show an app-open
 * ad on the activity: every blocking condition except the skipOnce case calls
 * AppOpenAds.proceed(callback) and stops, while a ready ad is fetched, given an
 * AppOpenShowCallback and shown. Any other kind handles a dismissed reward backfill: it clears the
 * showing flag, records the shown interstitial, reloads reward ads and runs the callback. create
 * and invoke build a fresh copy for each run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShowAdLambda extends SuspendLambda2 implements BinaryInvoker {

    public final Activity activity;
    public final byte kind;
    public final Supplier callback;

    public ShowAdLambda(Activity activity, Supplier callback, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new ShowAdLambda(activity, callback, completion, (byte) 0);
            default:
                return new ShowAdLambda(activity, callback, completion, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 1:
                ((ShowAdLambda) this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(result);
                break;
            default: 
                ((ShowAdLambda) this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(result);
        }
        return result;
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        switch (this.kind) {
            default: {
                // Rethrows if the resumed value carries a failure, before any state changes.
                ResultKt.throwOnFailure(rawResult);
                Context applicationContext2;
                RewardAds.backfillShowing = false;
                Log.i("Ads.Reward", "backfill dismissed");
                InterstitialAds.backfillDismissed = true;
                AdsInitializer instance2 = AdsInitializer.instance;
                AdsInitializer.recordInterstitialShown();
                applicationContext2 = this.activity.getApplicationContext();
                // getClass() only forces a NullPointerException if the application context is
                // null.
                applicationContext2.getClass();
                RewardAds.load(applicationContext2);
                try {
                    // A failing callback is logged, not rethrown, so the flag changes and the
                    // reload above still stand.
                    this.callback.invoke();
                } catch (Exception exception) {
                    Log.e("Ads.Reward", "callback failed", exception);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                Unit result = Unit.INSTANCE;
                ResultKt.throwOnFailure(rawResult);
                Activity activity = this.activity;
                Supplier callback = this.callback;
                Log.d("Ads.AppOpen", "maybeShowOpenAppAd");
                // A finishing or destroyed activity is never used to show; the flow goes straight
                // to proceed.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    AppOpenAds.proceed(callback);
                    return result;
                }
                AdsInitializer instance2 = AdsInitializer.instance;
                if (!AdsInitializer.isInitialized() || StringsKt.isBlank(AppOpenAds.adUnitId)) {
                    Log.d("Ads.AppOpen", "not initialized");
                    AppOpenAds.proceed(callback);
                    return result;
                }

                // The premium, other-fullscreen and first-foreground checks each end in proceed;
                // the skipOnce rule comes last.
                if (SettingsStore.byteKey.of(activity).isPremium()) {
                    AppOpenAds.proceed(callback);
                } else if (InterstitialAds.showing || RewardAds.backfillShowing || AppOpenAds.showing) {
                    Log.d("Ads.AppOpen", "another fullscreen ad is showing");
                    AppOpenAds.proceed(callback);
                } else if (!AppOpenAds.foregroundSeen) {
                    Log.d("Ads.AppOpen", "first foreground ignored");
                    AppOpenAds.proceed(callback);
                } else if (callback != null || !AppOpenAds.skipOnce) {
                    if (!AdsInitializer.shouldShowInterstitial()) {
                        Log.d("Ads.AppOpen", "skipped by fullscreen cap");
                        AppOpenAds.proceed(callback);
                    } else {
                        AbstractAndroidBackend backend = AdBackends.backend;
                        String adUnitId = AppOpenAds.adUnitId;
                        // An ad is fetched only for an ad unit with a ready count above zero;
                        // otherwise a load is started and the flow proceeds.
                        if (backend.readyCount(adUnitId) > 0) {
                            AdsSdk.instance.getClass();
                            dramerex.vh0 component = (dramerex.vh0) dramerex.d21.a();
                            dramerex.vx2 loader = (dramerex.vx2) component.z1.get();
                            loader.getClass();
                            // The ad comes from runBlocking over a bw2 built from the loader and
                            // the ad unit id; a null result ends in proceed.
                            dramerex.km1 adContext = (dramerex.km1)AdsSdk.runBlocking(new dramerex.z24(), new dramerex.bw2(loader, adUnitId, null, (byte) 0));
                            dramerex.nl_2 wrappedAd = null;
                            if (adContext != null)
                                wrappedAd = new dramerex.nl_2(adContext);
                            
                            if (wrappedAd == null) {
                                AppOpenAds.proceed(callback);
                                return result;
                            }
                            // currentAd is set, read back and cleared before showing, so
                            // afterwards it holds no ad and only the local current keeps the
                            // reference.
                            AppOpenAds.currentAd = wrappedAd;
                            dramerex.nl_2 current = AppOpenAds.currentAd;
                            if (current != null) {
                                AppOpenShowCallback loadCb = new AppOpenShowCallback(activity, current, callback);
                                // The show callback is attached before appOpen.a(activity) is
                                // called.
                                current.c.setValue(current, dramerex.nl_2.e[0], loadCb);
                            }
                            AppOpenAds.currentAd = null;
                            // showing is raised before the show call so the fullscreen checks see
                            // this ad; requestBannerRefresh gets 0.0F here and 1.0F on failure.
                            AppOpenAds.showing = true;
                            BannerManager.requestBannerRefresh(0.0F);
                            if (current != null) {
                                try {
                                    dramerex.at appOpen = current.b;
                                    appOpen.n = true;
                                    appOpen.o = true;
                                    appOpen.a(activity);
                                } catch (Exception exception) {
                                    // A throwing show undoes showing and the banner call, reloads
                                    // and proceeds; on success this method never calls proceed.
                                    AppOpenAds.showing = false;
                                    BannerManager.requestBannerRefresh(1.0F);
                                    Log.e("Ads.AppOpen", "show threw", exception);
                                    Context applicationContext2 = activity.getApplicationContext();
                                    applicationContext2.getClass();
                                    AppOpenAds.load(applicationContext2);
                                    AppOpenAds.proceed(callback);
                                }
                            }
                        } else {
                            Log.d("Ads.AppOpen", "not ready");
                            Context applicationContext2 = activity.getApplicationContext();
                            applicationContext2.getClass();
                            AppOpenAds.load(applicationContext2);
                            AppOpenAds.proceed(callback);
                        }
                    }
                } else {
                    // Reached only with a null callback and skipOnce true; clearing the flag lets
                    // the next call reach the show path again.
                    AppOpenAds.skipOnce = false;
                    Log.d("Ads.AppOpen", "skipped once");
                }
                return result;
            }
        }
    }
}
