/*
 * Continuation object for a suspending FlowOwner call, with public fields for values it carries.
 * invokeSuspend stores the resumed value, sets the top bit of resumeFlags and calls
 * FlowOwner.resume again with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation4 {
    public FlowOwner flowState;
    public FlowCollector session;
    public PendingRequest result;
    public TaskContext handler;
    public Object value;
    public int resumeFlags;
    public final FlowOwner owner;

    public SuspendContinuation3(FlowOwner flowOwner, Continuation3 continuation) {
        super(continuation);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits as they were.
        this.resumeFlags |= Integer.MIN_VALUE;
        FlowOwner.resume(this.owner, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
