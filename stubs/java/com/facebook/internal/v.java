// Stand-in for the Facebook SDK's fetched app settings (not served here).
package com.facebook.internal;

public final class v {
    /** The restrictive data filter parameters, as JSON text. */
    public String l;
    /** Whether automatic app event logging is enabled for the app: it is not. */
    public boolean i;
}
