package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The end of a lesson run (launched on the main screen's lifecycle scope once the last note has
 * passed): the run's score is finalized into a LessonPerformance (DailyLessonTask variant 2) and
 * the score screen is opened with it (ActionSuspendLambda kind 0).
 */
public final class LessonFinishTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbstractLessonManager manager;
    public final byte kind;

    public LessonFinishTask(AbstractLessonManager manager, Continuation continuation, byte kind) {
        super(2, continuation);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LessonFinishTask(this.manager, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LessonFinishTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AbstractLessonManager manager = this.manager;
        LessonPerformance performance = (LessonPerformance) new DailyLessonTask(manager, null, (byte) 2).invokeSuspend(Unit.INSTANCE);
        AppUtils.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(manager.context), null, null, new ActionSuspendLambda(manager, performance, null, (byte) 0), 3);
        return Unit.INSTANCE;
    }
}
