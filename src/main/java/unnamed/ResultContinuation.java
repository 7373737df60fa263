/*
 * Continuation that records the value it is resumed with, sets the sign bit of label and re-enters
 * EventChannel.receiveResult with itself.
 */
package unnamed;

public final class ResultContinuation extends Continuation4 {
    public Object result;
    public int label;
    public final EventChannel owner;

    public ResultContinuation(EventChannel catcher, Continuation4 continuation) {
        super(continuation);
        this.owner = catcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object object = EventChannel.receiveResult(this.owner, this);
        // The suspension marker is passed back unwrapped so the caller suspends too. Any other
        // value is wrapped in WrappedResult.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new WrappedResult(object);
    }
}
