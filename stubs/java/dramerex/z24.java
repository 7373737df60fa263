// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of TaskSuspendLambda's merged suspend lambdas (kind 18) names. The app never initializes the
// SDK and nothing in it builds that kind, so this does nothing beyond being an empty coroutine context element with its key.
package dramerex;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** A coroutine context element of the SDK (its key is b); it carries nothing. */
public final class z24 extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<z24> b = new CoroutineContext.Key<z24>() {
    };

    public z24() {
        super(b);
    }
}
