package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A banner slot's part of its screen's lifecycle, by kind: 0 its screen is destroyed
 * (BannerManager.destroyBanner), 1 its screen resumed (BannerManager.resumeBanner).
 */
public final class BannerTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String name;
    public final byte kind;

    @SuppressWarnings("unchecked")
    public BannerTask(String name, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) completion);
        this.name = name;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new BannerTask(name, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((BannerTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 0:
                BannerManager.destroyBanner(name);
                break;
            case 1:
                BannerManager.resumeBanner(name);
                break;
            default:
                throw new IllegalStateException("BannerTask kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
