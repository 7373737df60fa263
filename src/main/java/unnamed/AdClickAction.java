package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine blocks of ad clicks. Kind 0 (launched on the global scope by
 * ServiceContextAdapter.onAdClicked) counts the click: Analytics.recordAdsClicked, off the main
 * thread as the counter is stored.
 */
public final class AdClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final byte kind;

    public AdClickAction(Context context, Continuation completion, byte kind) {
        super(2, completion);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdClickAction(this.context, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdClickAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(result);
                Analytics.recordAdsClicked(this.context);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("AdClickAction kind " + this.kind);
        }
    }
}
