// Stand-in for the Facebook SDK's AccessToken (not served here), under the name the app calls.
package com.facebook;

import java.util.Date;

public final class c {
    /** The expiry of a token that never expires. */
    public static final Date l = new Date(Long.MAX_VALUE);
}
