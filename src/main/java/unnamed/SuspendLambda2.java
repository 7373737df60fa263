package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Kotlin's SuspendLambda (the tree's copy; over the stdlib's public ContinuationImpl): a suspend
 * lambda of the given arity.
 */
public abstract class SuspendLambda2 extends ContinuationImpl implements FunctionBase {
    private final int arity;

    public SuspendLambda2(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override // kotlin.jvm.internal.FunctionBase
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Without a completion, the lambda's own rendering is used; otherwise the continuation's
        // text is used.
        if (getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
