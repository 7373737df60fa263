package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 3: the work after the Play Games SDK's start-up (GamesInit): today is recorded as an
 * active day of the current player, for the playing-days progress and achievements.
 */
public final class GamesInitTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final byte kind;

    @SuppressWarnings("unchecked")
    public GamesInitTask(Context context, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) completion);
        this.context = context;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new GamesInitTask(context, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((GamesInitTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind != 3) {
            throw new IllegalStateException("GamesInitTask kind " + kind);
        }
        ProgressManager.recordActiveDay(context);
        return Unit.INSTANCE;
    }
}
