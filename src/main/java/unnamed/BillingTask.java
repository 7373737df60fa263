package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The billing helper's part of the main screen's pause and resume, run on the helper's scope:
 * kind 0 pauses it (Config.onPause), kind 1 resumes it (Config.onResume).
 */
public final class BillingTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Config config;
    public final byte kind;

    @SuppressWarnings("unchecked")
    public BillingTask(Config config, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) completion);
        this.config = config;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new BillingTask(config, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((BillingTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 0:
                config.onPause();
                break;
            case 1:
                config.onResume();
                break;
            default:
                throw new IllegalStateException("BillingTask kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
