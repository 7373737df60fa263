/*
 * Wraps an optional CancellationException and keeps two shared static instances. Both are built
 * with a null cause, or both stay null when zzo.d is set.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzo;

import java.util.concurrent.CancellationException;

public final class CancellationCache {
    public final CancellationException cause;
    public static CancellationCache primarySentinel;
    public static CancellationCache secondarySentinel;

    static {
        // When zzo.d is true neither shared instance exists, so any code that reads them must
        // handle null.
        if(zzo.d) {
            CancellationCache.primarySentinel = null;
            CancellationCache.secondarySentinel = null;
        }
        else {
            CancellationCache.primarySentinel = new CancellationCache(null);
            CancellationCache.secondarySentinel = new CancellationCache(null);
        }
    }

    public CancellationCache(CancellationException cause) {
        this.cause = cause;
    }
}
