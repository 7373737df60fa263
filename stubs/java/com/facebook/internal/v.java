// Stand-in for the Facebook SDK's fetched app settings (not served here).
package com.facebook.internal;

public final class v {
    /** The restrictive data filter parameters, as JSON text. */
    public String l;
}
