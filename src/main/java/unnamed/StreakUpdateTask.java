package unnamed;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 0: launched off the UI thread when a finished daily lesson gives the player a new best
 * streak (DailyLessonTask kind 1, after DailyLessonManager.bestSequence was raised); it reports the
 * new best to Firebase, e.g. a best of 7 days logs "daily_lesson_best_streak_7", as DailyLessonTask
 * kind 0 reports a finished song lesson.
 */
public final class StreakUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final byte kind;

    public StreakUpdateTask(Activity activity, Continuation continuation, byte kind) {
        super(2, continuation);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StreakUpdateTask(this.activity, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StreakUpdateTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Analytics.logFirebaseEvent(this.activity, "daily_lesson_best_streak_" + DailyLessonManager.bestSequence);
        return Unit.INSTANCE;
    }
}
