// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never
// initializes it): the ad activity delegate registry, whose entries AdDelayCoroutine's kind 3
// removes after the flag's retain time. Nothing in the app builds one.
package dramerex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdFlagStore;

public final class n0 {
    /** The SDK's flags. */
    public final AdFlagStore b;
    /** The ad activity delegates, by id. */
    public final Map<Integer, Object> d = new ConcurrentHashMap<>();

    public n0(AdFlagStore b) {
        this.b = b;
    }
}
