/*
 * Suspension frame that keeps a function's locals between resumptions; invokeSuspend records the
 * result, sets label's sign bit to mark a resume, and re-enters CommonUtils.runSuspending with
 * this frame.
 */
package unnamed;

public final class ContinuationState2 extends Continuation4 {
    public CoroutineContext sourceFlow;
    public Object sourceValue;
    public CoroutineContext resultFlow;
    public Object resultValue;
    public Object result;
    public int label;

    public ContinuationState2(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CommonUtils.runSuspending(null, null, null, null, this);
    }
}
