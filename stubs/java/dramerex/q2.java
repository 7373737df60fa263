// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of TaskSuspendLambda's merged suspend lambdas (kind 27) names. The app never initializes the
// SDK and nothing in it builds that kind, so this does nothing beyond answering no value.
package dramerex;

import kotlin.coroutines.Continuation;

public final class q2 {
    public Object a(boolean flag, Continuation continuation) {
        return null;
    }
}
