// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never starts
// it): only the members the app's merged classes name.
package dramerex;

import unnamed.AdEvent;

/** A receiver of the SDK's ad events; with no SDK running it has nothing to do with them. */
public class uh3 {
    public void b(AdEvent event) {
    }
}
