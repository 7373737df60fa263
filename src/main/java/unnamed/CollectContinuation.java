/*
 * Continuation used by FlowState.collect: on resumption it saves the result, flags label and
 * re-enters collect with itself.
 */
package unnamed;

public final class CollectContinuation extends Continuation4 {
    public Object result;
    public int label;
    public final FlowState delegate;

    public CollectContinuation(FlowState flow, Continuation4 continuation) {
        super(continuation);
        this.delegate = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit lets collect tell this re-entry apart from a first call.
        this.label |= Integer.MIN_VALUE;
        this.delegate.collect(null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
