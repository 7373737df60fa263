// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of TaskSuspendLambda's merged suspend lambdas (kind 18) names. The app never initializes the
// SDK and nothing in it builds that kind, so this does nothing beyond completing at once.
package dramerex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The job launched for one queued pair of io0: a suspend lambda that completes at once. */
public final class eo0 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final io0 owner;
    public final String first;
    public final String second;
    public final byte kind;

    public eo0(Continuation completion, io0 owner, String first, String second, byte kind) {
        super(2, completion);
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new eo0(completion, this.owner, this.first, this.second, this.kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((eo0) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
