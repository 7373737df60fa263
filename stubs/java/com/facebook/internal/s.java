// Stand-in for the Facebook SDK's feature manager (not served here): no feature is enabled.
package com.facebook.internal;

public final class s {
    private s() {
    }

    public static boolean b(q feature) {
        return false;
    }
}
