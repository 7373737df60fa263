/*
 * Continuation for ItemRequests.fetchItems: on resumption it stores the result, sets the sign bit
 * of label and calls fetchItems again with itself, so the call carries on from the saved state.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation4 {
    public int label;
    public Object result;
    public final ItemRequests requests;

    public SuspendingContinuation2(ItemRequests requests, Continuation4 continuation) {
        super(continuation);
        this.requests = requests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.requests.fetchItems(this);
    }
}
