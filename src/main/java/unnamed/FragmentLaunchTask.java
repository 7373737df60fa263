/*
 * Packs eight coroutine bodies into one suspend lambda, and stateIndex picks which one runs. The
 * bodies handle a failed app-open or interstitial ad show, report a billing result, show the daily
 * lesson summary dialog, fill a rating icon and text, gate a reward ad, import lesson JSON from a
 * content Uri, and open the sequencer screen. The four object fields carry each body's captured
 * values, and their meaning differs per index. invoke, the Function2 entry point, uses create to
 * copy those values into a fresh instance with the same index and then runs invokeSuspend on it
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdError;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class FragmentLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend. Values 0 to 6 have their own cases,
     * and any other value falls to the sequencer default, which create rebuilds with index 7.
     */
    public final byte stateIndex;
    public final Object callbackB;
    /**
     * Despite the name, holds an Activity only for indices 0, 2 and 5. Index 1 stores the purchase
     * list, 3 a Context, 4 an ImageView, 6 the Uri and 7 the beat count.
     */
    public final Object heldActivity;
    /**
     * The only non-final field, because create fills it after construction for indices 1 and 6,
     * whose bodies read it as the coroutine scope.
     */
    public Object heldArgument;
    public final Object callbackA;

    /**
     * Builds the reward-gate body (index 5). onGranted is invoked directly for premium users and
     * otherwise handed to the reward flow. onNotRewarded is used only for sources that map to no
     * count.
     */
    public FragmentLaunchTask(Activity activity, String source, Supplier onGranted, Supplier onNotRewarded, Continuation continuation) {
        super(2, continuation);
        this.stateIndex = 5;
        this.heldActivity = activity;
        this.heldArgument = source;
        this.callbackA = onGranted;
        this.callbackB = onNotRewarded;
    }

    /**
     * Copies the captured values into a new instance with the same index, so each run gets fresh
     * state. The first argument is the coroutine scope, and only indices 1 and 6 keep it.
     */
    @Override
    public final Continuation create(Object heldArgument0, Continuation called_from_kotlin_continuation3Object) {
        switch (stateIndex) {
            case 0:
                return new FragmentLaunchTask((Object) (dramerex.nl_2) heldArgument, (AdError) callbackB, (Activity) heldActivity, (Supplier) callbackA, called_from_kotlin_continuation3Object, (byte) 0);
            case 1: {
                FragmentLaunchTask fragmentLaunchTask = new FragmentLaunchTask((BillingResult) callbackB, (List) heldActivity, (Config) callbackA, called_from_kotlin_continuation3Object, (byte) 1);
                fragmentLaunchTask.heldArgument = heldArgument0;
                return fragmentLaunchTask;
            }
            case 2:
                return new FragmentLaunchTask((Object) (dramerex.or1) heldArgument, (AdError) callbackB, (Activity) heldActivity, (Supplier) callbackA, called_from_kotlin_continuation3Object, (byte) 2);
            case 3:
                return new FragmentLaunchTask((DailyLessonState) heldArgument, (Function0) callbackB, (Context) heldActivity, (Function1) callbackA, called_from_kotlin_continuation3Object, (byte) 3);
            case 4:
                return new FragmentLaunchTask((Object) (Float) heldArgument, (Integer) callbackB, (ImageView) heldActivity, (TextView) callbackA, called_from_kotlin_continuation3Object, (byte) 4);
            case 5:
                return new FragmentLaunchTask((Activity) heldActivity, (String) heldArgument, (Supplier) callbackA, (Supplier) callbackB, called_from_kotlin_continuation3Object);
            case 6: {
                FragmentLaunchTask fragmentLaunchTask = new FragmentLaunchTask((Context) callbackB, (Uri) heldActivity, (String) callbackA, called_from_kotlin_continuation3Object, (byte) 6);
                fragmentLaunchTask.heldArgument = heldArgument0;
                return fragmentLaunchTask;
            }
            default:
                return new FragmentLaunchTask((Object) (SequencerListFragment) heldArgument, (String) callbackB, (Integer) heldActivity, (Integer) callbackA, called_from_kotlin_continuation3Object, (byte) 7);
        }
    }

    /**
     * Creates a fresh copy with the given scope and runs its body at once, with Unit as the resume
     * value. Only index 6 returns the body's result, which is the imported lesson or null. Every
     * other index returns Unit.
     */
    @Override
    public final Object invoke(Object coroutineScope2, Object called_from_kotlin_continuation3) {
        switch (stateIndex) {
            case 0:
                Unit unit = Unit.INSTANCE;
                ((FragmentLaunchTask) create((CoroutineScope) coroutineScope2, (Continuation) called_from_kotlin_continuation3)).invokeSuspend(unit);
                return unit;
            case 1:
                ((FragmentLaunchTask) create((CoroutineScope) coroutineScope2, (Continuation) called_from_kotlin_continuation3)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                Unit unit2 = Unit.INSTANCE;
                ((FragmentLaunchTask) create((CoroutineScope) coroutineScope2, (Continuation) called_from_kotlin_continuation3)).invokeSuspend(unit2);
                return unit2;
            case 3:
                ((FragmentLaunchTask) create((CoroutineScope) coroutineScope2, (Continuation) called_from_kotlin_continuation3)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((FragmentLaunchTask) create((CoroutineScope) coroutineScope2, (Continuation) called_from_kotlin_continuation3)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((FragmentLaunchTask) create((CoroutineScope) coroutineScope2, (Continuation) called_from_kotlin_continuation3)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                return ((FragmentLaunchTask) create((CoroutineScope) coroutineScope2, (Continuation) called_from_kotlin_continuation3)).invokeSuspend(Unit.INSTANCE);
            default:
                ((FragmentLaunchTask) create((CoroutineScope) coroutineScope2, (Continuation) called_from_kotlin_continuation3)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Runs the body chosen by stateIndex. Each case calls throwOnFailure on the resume value, so a
     * failed resumption is rethrown before the body's work. No body suspends, so each finishes in
     * this one call.
     */
    @Override
    protected final Object invokeSuspend(Object heldArgument0) {
        switch (stateIndex) {
            case 0:
                ResultKt.throwOnFailure(heldArgument0);
                // Index 0, an app-open ad that failed to show. The stored ad is cleared only if it
                // is still the failing one, so a different ad stored since then is kept.
                if (AppOpenAds.currentAd == ((dramerex.nl_2) heldArgument)) {
                    AppOpenAds.currentAd = null;
                }
                // The showing flag is reset and a banner refresh is requested before the reload,
                // and callbackA is then passed to AppOpenAds.proceed.
                AppOpenAds.showing = false;
                BannerManager.requestBannerRefresh(1.0f);
                Log.e("Ads.AppOpen", "show failed: ".concat(((AdError) callbackB).getMessage()));
                Context applicationContext = ((Activity) heldActivity).getApplicationContext();
                // getClass() throws NullPointerException on a null application context, ahead of
                // the reload.
                applicationContext.getClass();
                AppOpenAds.load(applicationContext);
                AppOpenAds.proceed((Supplier) callbackA);
                return Unit.INSTANCE;
            case 1:
                Config manager = (Config) this.callbackA;
                BillingResult billingResult = (BillingResult) callbackB;
                CoroutineScope coroutineScope2 = (CoroutineScope) heldArgument;
                Activity activity = manager.activity;
                ResultKt.throwOnFailure(heldArgument0);
                // Index 1. Response code 0 is the Play Billing OK code. Each purchase in the list
                // gets analytics sent and a PurchaseAnalyticsTask launched in the captured scope,
                // and a null list does nothing.
                if (billingResult.getResponseCode() == 0) {
                    List purchases = (List) heldActivity;
                    if (purchases != null) {
                        for (Purchase purchase : (List<Purchase>) purchases) {
                            BillingUtils.INSTANCE.sendPurchaseAnalytics(activity, purchase, false);
                            AppUtils.launchWithDefaults(coroutineScope2, null, null, new PurchaseAnalyticsTask(manager, purchase, null, (byte) 0), 3);
                        }
                    }
                } else {
                    // On any other code the failure is reported with the pending token, and the
                    // token is then cleared so a later result does not carry it.
                    BillingUtils.INSTANCE.postAnalyticsAsync(activity, new CompositeAction(manager.pendingToken, billingResult, (byte) 1));
                    manager.pendingToken = null;
                }
                return Unit.INSTANCE;

            case 2:
                // Index 2 mirrors index 0 for interstitial ads, but requests no banner refresh and
                // clears the showing flag before the identity check.
                ResultKt.throwOnFailure(heldArgument0);
                InterstitialAds.showing = false;
                if (InterstitialAds.currentAd == ((dramerex.or1) heldArgument)) {
                    InterstitialAds.currentAd = null;
                }
                Log.e("Ads.Interstitial", "show failed: ".concat(((AdError) callbackB).getMessage()));
                Context applicationContext2 = ((Activity) heldActivity).getApplicationContext();
                applicationContext2.getClass();
                InterstitialAds.load(applicationContext2);
                InterstitialAds.proceed((Supplier) callbackA);
                return Unit.INSTANCE;
            case 3:
                final DialogFragment resultFragment;
                DailyLessonState summary = (DailyLessonState) heldArgument;
                Function0 callback = (Function0) callbackB;
                Unit result = Unit.INSTANCE;
                ResultKt.throwOnFailure(heldArgument0);
                // Index 3. With no summary, only the dismiss callback runs (when present) and no
                // dialog is built.
                if (summary == null) {
                    if (callback != null) {
                        callback.invoke();
                    }
                    return result;
                }

                FragmentActivity fragmentActivity = BarcodeWriterBase.findFragmentActivity((Context) heldActivity);
                // A context that yields no FragmentActivity ends the body with no callback
                // invoked.
                if (fragmentActivity == null) {
                    return result;
                }

                SessionSummaryDialog originalFragment = new SessionSummaryDialog();
                originalFragment.listener = (Function1) callbackA;
                originalFragment.onDismissListener = callback;
                originalFragment.state = summary;

                // For a finishing or destroyed activity, the dialog is built but never shown, and
                // no callback runs.
                if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                    FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                    Fragment existingFragment = fragmentManager.findFragmentByTag("DailyLessonChallengeDialog");
                    if (existingFragment instanceof DialogFragment) {
                        resultFragment = (DialogFragment) existingFragment;
                    } else {
                        resultFragment = null;
                    }
                    // dismiss the previous dialog if there is one
                    if (resultFragment != null) {
                        resultFragment.dismissAllowingStateLoss();
                    }
                    // After the state is saved, show() commits normally and would throw
                    // IllegalStateException. The dialog is therefore added in a transaction
                    // committed with state loss.
                    if (fragmentManager.isStateSaved()) {
                        fragmentManager.beginTransaction().add(originalFragment, "DailyLessonChallengeDialog").commitAllowingStateLoss();
                    } else {
                        originalFragment.show(fragmentManager, "DailyLessonChallengeDialog");
                    }
                }
                return result;
            case 4:
                TextView ratingText = (TextView) this.callbackA;
                ImageView icon = (ImageView) this.heldActivity;
                Integer stars = (Integer) this.callbackB;
                ResultKt.throwOnFailure(heldArgument0);
                Float rating = (Float) heldArgument;
                // Index 4. If either the rating or the star count is null, both views stay as they
                // were.
                if (rating != null && stars != null) {
                    try {
                        icon.setAlpha(1.0f);
                        ratingText.setAlpha(1.0f);
                        // Stars are clamped to 1..5 and used, minus one, as an index into the five
                        // drawables. For example 7 becomes 5 and picks the last, and 0 becomes 1
                        // and picks the first.
                        int starCount = RangesKt.coerceIn((int) stars, 1, 5);
                        int[] iArr = new int[]{2131231307, 2131231308, 2131231309, 2131231310, 2131231311};
                        icon.setImageResource(iArr[starCount - 1]);
                        // Shows exactly two fraction digits in the device locale. A rating of 4.5
                        // shows as 4.50, or as 4,50 where the comma is the decimal mark.
                        NumberFormat formatter = NumberFormat.getInstance(Locale.getDefault());
                        formatter.setMaximumFractionDigits(2);
                        formatter.setMinimumFractionDigits(2);
                        String formatted = formatter.format(rating);
                        ratingText.setText(formatted);
                    } catch (Exception e) {
                        Log.e("lesson_recycler", "getCustomView: " + e.getMessage());
                    }
                }
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(heldArgument0);
                Activity hostActivity = (Activity) this.heldActivity;
                String source = (String) heldArgument;
                Supplier onGranted = (Supplier) this.callbackA;
                Supplier onNotRewarded = (Supplier) this.callbackB;
                Log.d("Ads.Reward", "maybeShowReward");
                // Index 5. Nothing happens for a finishing or destroyed activity. Premium users
                // get onGranted at once, and its exceptions are logged rather than propagated.
                if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                    if (SettingsStore.getInstance(hostActivity).isPremium()) {
                        try {
                            onGranted.invoke();
                        } catch (Exception e) {
                            Log.e("Ads.Reward", "callback failed", e);
                        }
                    } else {
                        AdsInitializer initializer = AdsInitializer.INSTANCE;
                        // Reward ads are considered only when the ad SDK is initialized and a
                        // placement id is set. Otherwise the user gets a toast and a
                        // REWARD_NO_FILL event is logged.
                        if (AdsInitializer.isInitialized() && !(RewardAds.placementId == null || RewardAds.placementId.isEmpty())) {
                            // The offer is shown directly when the premium message is not due and
                            // either the reward counter or the backfill interstitial counter is
                            // non-zero. Otherwise the reward ad is reloaded and one of the
                            // fallbacks below runs.
                            if (!AdsInitializer.shouldShowPremiumMessage() && (RewardCounter.INSTANCE.getCount(RewardAds.placementId) != 0 || InterstitialCounter.INSTANCE.getCount(RewardAds.backfillAdUnitId) != 0)) {
                                RewardAds.showRewardOffer(hostActivity, source, onGranted);
                            } else {
                                Context applicationContext5 = hostActivity.getApplicationContext();
                                applicationContext5.getClass();
                                RewardAds.load(applicationContext5);
                                // The tag records whether both counters were zero (FROM_NO_ADS) or
                                // not.
                                Config.source = (RewardCounter.INSTANCE.getCount(RewardAds.placementId) == 0 && InterstitialCounter.INSTANCE.getCount(RewardAds.backfillAdUnitId) == 0) ? "FROM_NO_ADS" : "FROM_MAYBE_SHOW_REWARD";
                                Integer days = null;
                                // source must not be null here, since a switch on a null String
                                // throws NullPointerException. Known triggers map to a count, for
                                // example REWARD_ON_UNLOCK_LESSON gives 8, and any other source
                                // leaves the count null.
                                switch (source) {
                                    case "REWARD_ON_UNLOCK_KIT":
                                    case "REWARD_ON_NEW_DRUM":
                                    case "REWARD_ON_SAVE_KIT":
                                        days = 4;
                                        break;
                                    case "REWARD_ON_UNLOCK_LESSON":
                                        days = 8;
                                        break;
                                    case "REWARD_ON_SAVE_SEQUENCER":
                                        days = 5;
                                        break;
                                    case "REWARD_ON_UNLOCK_LOOP":
                                        days = 2;
                                        break;
                                }
                                // With a count, TaskRunnable3 is posted to the main looper, but
                                // only if the user is still not premium. onNotRewarded is not used
                                // on this path.
                                if (days != null) {
                                    int count = days;
                                    LaunchCoroutineAction coroutineAction = new LaunchCoroutineAction(hostActivity, source, onGranted, (byte) 0);
                                    if (!SettingsStore.getInstance(hostActivity).isPremium()) {
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        Runnable r = new TaskRunnable3(hostActivity, count, coroutineAction, (byte) 8);
                                        handler.post(r);
                                    }
                                } else {
                                    // A source with no count runs a DeferredTask, with
                                    // onNotRewarded wrapped in an ActionWrapper. It runs inline
                                    // when already on the main thread and is posted there
                                    // otherwise.
                                    LaunchCoroutineAction run = new LaunchCoroutineAction(hostActivity, source, onGranted, (byte) 1);
                                    ActionWrapper onFailure = new ActionWrapper(onNotRewarded, (byte) 7);
                                    DeferredTask helper = new DeferredTask(hostActivity, run, onFailure, (byte) 1);
                                    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                                        helper.invoke();
                                    } else {
                                        Handler handler2 = new Handler(Looper.getMainLooper());
                                        Runnable r2 = new MainThreadPoster(helper, (byte) 6);
                                        handler2.post(r2);
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(hostActivity, 2131952179, 0).show();
                            Context applicationContext6 = hostActivity.getApplicationContext();
                            applicationContext6.getClass();
                            Analytics.logFirebaseEvent(applicationContext6, "REWARD_NO_FILL");
                        }
                    }
                }
                return Unit.INSTANCE;
            case 6:
                // Index 6 reads lesson JSON from the Uri and imports it under lessonId. The value
                // it returns becomes invoke's result.
                CoroutineScope scope = (CoroutineScope) heldArgument;
                ResultKt.throwOnFailure(heldArgument0);
                Context context = (Context) this.callbackB;
                Uri uri = (Uri) this.heldActivity;
                String lessonId = (String) this.callbackA;
                Object result1;
                // any failure while opening, reading or closing the stream gives null
                try {
                    InputStream input = context.getContentResolver().openInputStream(uri);
                    if (input == null) {
                        result1 = null;
                    } else {
                        try {
                            result1 = SequencerLessonUtils.importLessonJson(context, input, lessonId);
                        } catch (Throwable ex) {
                            // closeFinally closes the stream while keeping ex as the primary
                            // exception. The rethrow then reaches the outer catch, so an import
                            // error also ends in null.
                            CloseableKt.closeFinally(input, ex);
                            throw ex;
                        }
                        input.close();
                    }
                } catch (Throwable e) {
                    result1 = new Result.Failure(e);
                }
                return !(result1 instanceof Result.Failure) ? result1 : null;
            default:
                ResultKt.throwOnFailure(heldArgument0);
                // Default, index 7, opens SequencerActivity with a preset name made from a string
                // resource and the next list position. For example, with three items the name is
                // the resource text followed by " 4".
                SequencerListFragment fragment3 = (SequencerListFragment) heldArgument;
                Context context3 = fragment3.requireContext();
                ArrayList itemsCopy = fragment3.items;

                Intent intent2 = new Intent(context3, SequencerActivity.class);
                String loopId = (String) this.callbackB;
                // With a loop id, only the id and the name are passed. Without one, the beat and
                // step counts held in heldActivity and callbackA are passed instead.
                if (loopId != null) {
                    intent2.putExtra("loop_id", loopId);
                    intent2.putExtra("preset_name", fragment3.getString(2131952598) + " " + (itemsCopy.size() + 1));
                } else {
                    intent2.putExtra("preset_name", fragment3.getString(2131952598) + " " + (itemsCopy.size() + 1));
                    intent2.putExtra("loop_beats", (Integer) this.heldActivity);
                    intent2.putExtra("loop_steps", (Integer) this.callbackA);
                }

                fragment3.startActivity(intent2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Used by indices 1 and 6, whose heldArgument is set afterwards by create.
     */
    public FragmentLaunchTask(Object callbackB, Object heldActivity, Object callbackA, Continuation continuation, byte stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.callbackB = callbackB;
        this.heldActivity = heldActivity;
        this.callbackA = callbackA;
    }

    /**
     * Used by indices 0, 2, 3, 4 and 7, which receive heldArgument directly.
     */
    public FragmentLaunchTask(Object heldArgument, Object callbackB, Object heldActivity, Object callbackA, Continuation continuation, byte stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.heldArgument = heldArgument;
        this.callbackB = callbackB;
        this.heldActivity = heldActivity;
        this.callbackA = callbackA;
    }

}
