// Stand-in for the Facebook SDK's gatekeepers (not served here): with none fetched, each key
// answers its default.
package com.facebook.internal;

public final class t {
    private t() {
    }

    public static boolean b(String name, String applicationId, boolean defaultValue) {
        return defaultValue;
    }
}
