// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of TaskSuspendLambda's merged suspend lambdas (kind 16) names. The app never initializes the
// SDK and nothing in it builds that kind, so this does nothing beyond completing at once.
package dramerex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class fr2 {
    /**
     * Starts the SDK's step, which always suspends (its caller counts on it): here the step is done
     * at once, so the continuation is resumed before suspension is reported.
     */
    public static Object a(fr2 source, Continuation continuation) {
        continuation.resumeWith(Unit.INSTANCE);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
