/*
 * Holds MapCollector.collect's locals between suspensions. Each resume stores the result, marks
 * resumeState and calls collect again with this same object so it can pick up from the saved
 * state.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class StateMachineContinuation extends Continuation4 {
    public int resumeState;
    public LinkedHashMap results;
    public Object result;
    public IterationState cursor;
    public LinkedHashMap pending;
    public Object state;
    public Iterator iterator;
    public final MapCollector owner;

    public StateMachineContinuation(final MapCollector owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // The sign bit is the usual Kotlin state-machine signal that collect is being resumed with
        // this continuation rather than called anew.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.collect((StateMachineContinuation) this);
    }
}
