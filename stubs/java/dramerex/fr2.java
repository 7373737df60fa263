// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of TaskSuspendLambda's merged suspend lambdas (kind 16) names. The app never initializes the
// SDK and nothing in it builds that kind, so this does nothing beyond completing at once.
package dramerex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class fr2 {
    /** Starts the SDK's step; the caller always reports suspension, so this resumes it at once. */
    public static Object a(fr2 source, Continuation continuation) {
        continuation.resumeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
