// Stand-in for the Facebook SDK's app settings manager (not served here): with no Facebook app,
// there are no settings to query.
package com.facebook.internal;

public final class x {
    private x() {
    }

    public static v k(String applicationId, boolean forceRequery) {
        return null;
    }
}
