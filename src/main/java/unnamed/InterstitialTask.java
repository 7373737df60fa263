package unnamed;

import android.app.Activity;
import android.util.Log;

import com.ralvaria.kolb_general.Interstitial;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 0: maybe shows an interstitial before an action, then runs the action (onFinish) exactly
 * once, after the ad closes or at once when none shows. Premium users never see one. The
 * placement picks the interstitial holder's rule (its time cap and one-skip-after-a-show):
 * INTERSTITIAL_ON_STOP, INTERSTITIAL_ON_LESSON_START, INTERSTITIAL_ON_LESSON_STOP,
 * INTERSTITIAL_ON_LOAD_KIT and the song/recording starts; any other placement shows no ad.
 * Kinds 1 and 2: the rewarded ad the player asked for (kind 1 from the paywall sheet's "watch a
 * video" card, kind 2 from the reward offer dialog); placement is the reward's source
 * (REWARD_ON_UNLOCK_LESSON...), and onFinish is the grant, run only once the reward is earned
 * (at once for premium users).
 */
public final class InterstitialTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;
    public final String placement;
    public final Function0 onFinish;
    public final byte kind;

    @SuppressWarnings("unchecked")
    public InterstitialTask(Activity activity, String placement, Function0 onFinish, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) completion);
        this.activity = activity;
        this.placement = placement;
        this.onFinish = onFinish;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new InterstitialTask(activity, placement, onFinish, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((InterstitialTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The ad is a window of the activity, so the decision and the show run on its UI thread.
        switch (kind) {
            case 0:
                activity.runOnUiThread(this::maybeShow);
                break;
            case 1:
            case 2:
                activity.runOnUiThread(this::showReward);
                break;
            default:
                throw new IllegalStateException("InterstitialTask kind " + kind);
        }
        return Unit.INSTANCE;
    }

    private void showReward() {
        Log.d("Ads.Reward", "showReward " + placement);
        // A screen that is going away shows nothing and grants nothing.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (SettingsStore.getInstance(activity).isPremium()) {
            finish();
            return;
        }
        RewardAds.showRewardOffer(activity, placement, () -> {
            finish();
            return Unit.INSTANCE;
        });
    }

    private void maybeShow() {
        Log.d("Ads.Interstitial", "maybeShowInterstitial " + placement);
        // A screen that is going away shows nothing and runs nothing.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (AdFlags.destroyed || SettingsStore.getInstance(activity).isPremium()) {
            finish();
            return;
        }
        Function0<Unit> done = () -> {
            finish();
            return Unit.INSTANCE;
        };
        Interstitial interstitial = Interstitial.INSTANCE;
        switch (placement) {
            case "INTERSTITIAL_ON_STOP":
                interstitial.maybeShowInterstitialOnStop(activity, done);
                break;
            case "INTERSTITIAL_ON_LESSON_START":
                interstitial.maybeShowInterstitialOnLessonStart(activity, done);
                break;
            case "INTERSTITIAL_ON_LESSON_STOP":
                interstitial.maybeShowInterstitialOnLessonStop(activity, done);
                break;
            case "INTERSTITIAL_ON_LOAD_KIT":
                interstitial.maybeShowInterstitialOnLoadKit(activity, done);
                break;
            case "INTERSTITIAL_ON_RECORDING_START":
            case "INTERSTITIAL_ON_MUSIC_START":
                interstitial.maybeShowInterstitialOnMusicStart(activity, done);
                break;
            default:
                finish();
                break;
        }
    }

    /** Runs onFinish; a failing action is logged, so the ad bookkeeping stands. */
    private void finish() {
        if (onFinish == null) {
            return;
        }
        try {
            onFinish.invoke();
        } catch (Exception e) {
            Log.e("Ads.Interstitial", "callback failed", e);
        }
    }
}
