// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never
// initializes it): an ad view's state, whose touched flag (g) DispatchingTouchListener's default
// kind sets.
package dramerex;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ze3 {
    public final AtomicBoolean g = new AtomicBoolean();
}
