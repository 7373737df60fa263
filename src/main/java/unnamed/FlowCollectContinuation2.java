/*
 * Suspension frame for StateFlowImpl.collect whose fields keep the label and saved locals between
 * suspensions. invokeSuspend stores the resume result, sets label's sign bit and re-enters collect
 * with this frame.
 */
package unnamed;

public final class FlowCollectContinuation2 extends Continuation4 {
    public int label;
    public FlowCollector stateA;
    public StateFlowSlot stateB;
    public TaskContext stateC;
    public Object stateD;
    public Object stateE;
    public Object result;
    public final StateFlowImpl flow;

    public FlowCollectContinuation2(StateFlowImpl stateFlowImpl, Continuation3 continuation) {
        super(continuation);
        this.flow = stateFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
