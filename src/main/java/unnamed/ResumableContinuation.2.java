/*
 * Continuation for a suspending call into SuspendingWorker. It holds the worker and the caller's
 * completion, and when resumed it stores the result and re-enters the worker's execute with itself
 * as the argument.
 */
package unnamed;

import java.io.Serializable;

public final class ResumableContinuation extends BaseContinuation {
    public int label;
    public Object savedFirst;
    public Object savedSecond;
    public Serializable savedSerializable;
    public PendingState savedState;
    public boolean savedFlag;
    public int savedIndex;
    public Object result;
    public final SuspendingWorker owner;

    public ResumableContinuation(SuspendingWorker owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before the call so that execute can read it from this same object.
        this.result = result;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(false, this);
    }
}
