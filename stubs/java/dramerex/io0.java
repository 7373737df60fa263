// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): an SDK internal that
// one of TaskSuspendLambda's merged suspend lambdas (kind 18) names. The app never initializes the
// SDK and nothing in it builds that kind, so this does nothing beyond keeping its queue of (String, String) pairs.
package dramerex;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** A queue of pending (String, String) pairs (kotlin.Pair) and its "drain scheduled" flag. */
public final class io0 {
    public final ArrayList s = new ArrayList();
    public final AtomicBoolean t = new AtomicBoolean();
}
