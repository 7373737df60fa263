/*
 * Resume frame for LessonsService.getLoop. It stores the resumed result, sets the sign bit of
 * label, and calls getLoop again with itself so that method can continue from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final LessonsService owner;
    public SuspendContinuation2(LessonsService lessonsService, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = lessonsService;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLoop(null, this);
    }
}
