// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of TaskSuspendLambda's merged suspend lambdas (kind 23) names. The app never initializes the
// SDK and nothing in it builds that kind, so this does nothing beyond completing at once.
package dramerex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class sh2 {
    public final Holder f = new Holder();

    /** The part of sh2 that holds its suspend step (a). */
    public static final class Holder {
        public final Step a = new Step();
    }

    public static final class Step {
        public Object a(Continuation continuation) {
            return Unit.INSTANCE;
        }
    }
}
