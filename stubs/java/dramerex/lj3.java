// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of TaskSuspendLambda's merged suspend lambdas (kind 24) names. The app never initializes the
// SDK and nothing in it builds that kind, so this does nothing beyond completing at once.
package dramerex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class lj3 {
    public final Gate e = new Gate();

    /** What lj3 waits on before going on; it is always ready here. */
    public static final class Gate {
        public Object awaitReady(Continuation continuation) {
            return Unit.INSTANCE;
        }
    }
}
