package unnamed;

import android.app.Activity;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 1: the in-app review request of a start (MainActivity.handleIntentExtras, free users):
 * DelayedActivityTask's mode 1 waits 1.5 s, then FlowReview counts the launches and asks Play for
 * its review flow from the third one on.
 */
public final class ReviewTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;
    public final byte kind;
    private boolean started;

    @SuppressWarnings("unchecked")
    public ReviewTask(Activity activity, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) completion);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ReviewTask(activity, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ReviewTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind != 1) {
            throw new IllegalStateException("ReviewTask kind " + kind);
        }
        if (started) {
            return Unit.INSTANCE;
        }
        started = true;
        return new DelayedActivityTask(kind, (MainActivity) activity).run(this);
    }
}
