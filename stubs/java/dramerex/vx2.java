// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of TaskSuspendLambda's merged suspend lambdas (kind 26) names. The app never initializes the
// SDK and nothing in it builds that kind, so this does nothing beyond completing at once.
package dramerex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The SDK's ad loader (ShowAdLambda also takes it from the SDK's component graph). */
public final class vx2 {
    public static Object b(vx2 loader, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
