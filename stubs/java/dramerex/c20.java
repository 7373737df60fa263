// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of SuspendBlock's merged suspend actions (kind 5) names. The app never initializes the SDK
// and nothing in it builds that kind, so this does nothing beyond holding the coroutine context its work runs in.
package dramerex;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class c20 {
    public final CoroutineContext c = EmptyCoroutineContext.INSTANCE;
}
