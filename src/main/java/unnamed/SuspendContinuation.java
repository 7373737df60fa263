/*
 * Resumption object for SuspendingCall: invokeSuspend stores the result, sets the sign bit of
 * labelState, and calls execute again with itself.
 */
package unnamed;

public final class SuspendContinuation extends Continuation4 {
    public Object result;
    public int labelState;
    public final SuspendingCall delegate;

    public SuspendContinuation(SuspendingCall delegate, Continuation4 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        SuspendingCall call = this.delegate;
        return call.execute(this);
    }
}
