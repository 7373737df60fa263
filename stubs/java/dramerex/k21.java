// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of TaskSuspendLambda's merged suspend lambdas (kind 15) names. The app never initializes the
// SDK and nothing in it builds that kind, so this does nothing beyond completing at once.
package dramerex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class k21 {
    public final Step a = new Step();

    /** The suspend step k21 holds. */
    public static final class Step {
        public Object b(Continuation continuation) {
            return Unit.INSTANCE;
        }
    }
}
