package unnamed;

import com.ralvaria.kolb_general.records.LoopsManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine blocks over the loops. Kind 2 (opening the loops from the main screen, on the IO
 * dispatcher) refreshes the list of downloaded loops, so the play menu's loops tab shows them.
 */
public final class LoopsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoopsManager loops;
    public final Object argument;
    public final byte kind;

    public LoopsTask(LoopsManager loops, Object argument, Continuation completion, byte kind) {
        super(2, completion);
        this.loops = loops;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoopsTask(this.loops, this.argument, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoopsTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 2:
                this.loops.refreshLoops();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("LoopsTask kind " + this.kind);
        }
    }
}
