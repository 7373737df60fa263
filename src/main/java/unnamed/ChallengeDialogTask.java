package unnamed;

import android.content.Context;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Shows the daily lesson challenge dialog on the main screen after a short wait: the day's
 * challenge state is read, then the dialog opens (FragmentLaunchTask kind 3) with the open
 * callback for its play button and the dismiss callback for its close.
 */
public final class ChallengeDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final long delayMs;
    public final Object onDismiss;
    public final MainActivity activity;
    public final Object onOpen;
    public int label;

    public ChallengeDialogTask(Context context, long delayMs, Object onDismiss, MainActivity activity, Object onOpen, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.delayMs = delayMs;
        this.onDismiss = onDismiss;
        this.activity = activity;
        this.onOpen = onOpen;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChallengeDialogTask(this.context, this.delayMs, this.onDismiss, this.activity, this.onOpen, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChallengeDialogTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(this.delayMs, this) == suspended) {
                    return suspended;
                }
                // fall through: the wait is over
            case 1: {
                ResultKt.throwOnFailure(result);
                DailyLessonState state = DailyLessonState.forToday(this.context);
                this.label = 2;
                Object shown = BuildersKt.withContext(Dispatchers.getMain(), new FragmentLaunchTask(state, this.onDismiss, this.activity, this.onOpen, null, (byte) 3), this);
                if (shown == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
