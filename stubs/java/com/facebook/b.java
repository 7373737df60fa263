// Stand-in for the Facebook SDK's AccessToken companion (not served here): nobody is logged in.
package com.facebook;

public final class b {
    private b() {
    }

    public static c d() {
        return null;
    }
}
