package unnamed;

import ralvaria.com.kolbaudiolib.core.OboeAudioCore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two small jobs of the main screen's resume, by kind: 1 shows the banners again (a full-screen
 * ad or a hidden state may have made them transparent), 3 brings the audio core's stream back to
 * the foreground (the audio thread resumes).
 */
public final class AdTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int arity;
    public final byte kind;

    @SuppressWarnings("unchecked")
    public AdTask(int arity, Continuation<?> completion, byte kind) {
        super(arity, (Continuation<Object>) completion);
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new AdTask(arity, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AdTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 1:
                BannerManager.requestBannerRefresh(1.0f);
                break;
            case 3:
                OboeAudioCore.resumeAudioThread();
                break;
            default:
                throw new IllegalStateException("AdTask kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
