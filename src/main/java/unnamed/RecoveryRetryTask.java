package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine blocks that retry the suspended-subscription recovery paywall
 * (MainActivity.maybeShowPremiumRecovery) while the prices have not arrived. Kind 0 waits a second
 * and asks again, counting the attempt.
 */
public final class RecoveryRetryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The wait before each new attempt. */
    public static final long RETRY_DELAY_MS = 1000L;

    public final MainActivity activity;
    public final int retryCount;
    public final byte kind;
    public int label;

    public RecoveryRetryTask(MainActivity activity, int retryCount, Continuation completion, byte kind) {
        super(2, completion);
        this.activity = activity;
        this.retryCount = retryCount;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RecoveryRetryTask(this.activity, this.retryCount, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RecoveryRetryTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind != 0) {
            throw new IllegalStateException("RecoveryRetryTask kind " + this.kind);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(RETRY_DELAY_MS, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.activity.maybeShowPremiumRecovery(this.retryCount + 1);
        return Unit.INSTANCE;
    }
}
