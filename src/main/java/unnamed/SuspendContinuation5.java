/*
 * Resume state for the suspending emitOnFirstIndex. On resume it stores the result, sets the sign
 * bit of state to mark the resumed call, and re-enters owner with this continuation.
 */
package unnamed;

public final class SuspendContinuation5 extends Continuation4 {
    public Object result;
    public int state;
    public final GuardedFlowCollector owner;

    public SuspendContinuation5(GuardedFlowCollector guardedFlowCollector, Continuation3 continuation) {
        super(continuation);
        this.owner = guardedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.emitOnFirstIndex(0, this);
    }
}
