/*
 * Passes its input to HashUtils.throwIfFailure and then returns it unchanged; ContinuationBase
 * holds the completion.
 */
package unnamed;

public final class SuspendInvoker extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        HashUtils.throwIfFailure(obj);
        return obj;
    }

    public SuspendInvoker(Continuation3 completion) {
        super(completion);
    }
}
