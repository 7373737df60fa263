package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The score screen's result (launched on its lifecycle scope once every button is disabled, kind
 * 1): the run is compared with the lesson's best and saved off the main thread (LessonScoreSaver
 * kind 1), then shown: the numbers count up from zero while the best score moves from the old best
 * to the new one and the deltas grow (ScoreAnimatorUpdater), then each star of the run pops in
 * turn (StarAnimationListener, AnimationUpdateDispatcher kind 2). When the animation ends the
 * final values are bound and the buttons come back (LessonScoreAnimListener).
 */
public final class LessonScoreTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** How long the numbers count up, in ms. */
    public static final long COUNT_MS = 1000L;
    /** How long each star's pop lasts, in ms. */
    public static final long STAR_MS = 300L;
    /** The sound each star plays as it pops, by star. */
    public static final int[] STAR_SOUNDS = {1, 2, 3, 4, 5};

    public final LessonScoreActivity activity;
    public final byte kind;
    public int label;

    public LessonScoreTask(LessonScoreActivity activity, Continuation continuation, byte kind) {
        super(2, continuation);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LessonScoreTask(this.activity, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LessonScoreTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object saved;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                saved = BuildersKt.withContext(Dispatchers.getIO(), new LessonScoreSaver(this.activity, null, (byte) 1), this);
                if (saved == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return saved;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                saved = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ScoreResult scoreResult = (ScoreResult) saved;
        LessonScoreActivity activity = this.activity;
        if (scoreResult == null || activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        activity.lastResult = scoreResult;
        show(activity, scoreResult);
        return Unit.INSTANCE;
    }

    private static void show(LessonScoreActivity activity, ScoreResult scoreResult) {
        ArrayList<Animator> steps = new ArrayList<>();
        ValueAnimator count = ValueAnimator.ofFloat(0.0f, 1.0f);
        count.setDuration(COUNT_MS);
        count.setInterpolator(new DecelerateInterpolator());
        count.addUpdateListener(new ScoreAnimatorUpdater(activity, activity.lessonPerformance, scoreResult, new RunStats(0, 0, 0, 0.0f, 0.0f)));
        steps.add(count);
        int stars = Math.max(0, Math.min(scoreResult.starCount, activity.stars.length));
        for (int i = 0; i < stars; i++) {
            ValueAnimator pop = ValueAnimator.ofFloat(0.0f, 1.0f);
            pop.setDuration(STAR_MS);
            pop.addListener(new StarAnimationListener(activity, i, STAR_SOUNDS));
            pop.addUpdateListener(new AnimationUpdateDispatcher(activity, i, (byte) 2));
            steps.add(pop);
        }
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(steps);
        set.addListener(new LessonScoreAnimListener(activity, scoreResult));
        activity.animatorSet = set;
        Flags.animating = true;
        set.start();
    }
}
