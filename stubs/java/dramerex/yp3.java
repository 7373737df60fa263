// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of TaskSuspendLambda's merged suspend lambdas (kind 25) names. The app never initializes the
// SDK and nothing in it builds that kind, so this does nothing beyond answering no value.
package dramerex;

import kotlin.coroutines.Continuation;

public final class yp3 {
    private final Loader loader = new Loader();

    public Loader b() {
        return this.loader;
    }

    /** The SDK's loader; it has nothing to load here and answers null. */
    public static final class Loader {
        public Object load(Continuation continuation) {
            return null;
        }
    }
}
