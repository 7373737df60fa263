// Stand-in for outside code (library not identified; not served) that one of SuspendBlock's
// merged suspend actions (kind 5) names. Nothing in the app builds that kind, so this does nothing
// beyond completing at once.
package unnamed;

import dramerex.c20;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The work SuspendBlock runs in c20's context: a suspend lambda that completes at once. */
public final class ScopedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final c20 owner;
    public final boolean flag;
    public final Object argument;

    public ScopedTask(c20 owner, boolean flag, Object argument, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ScopedTask(this.owner, this.flag, this.argument, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ScopedTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
