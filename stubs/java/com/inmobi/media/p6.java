// Stand-in for the InMobi SDK (not served here): the app never initializes InMobi, so its
// internal lambdas, which the app's merged classes name, do nothing; only the members called.
package com.inmobi.media;

public final class p6 {
    public static Object a(p6 owner, ze value) {
        return null;
    }

    public static void a(p6 owner, d70 target, int value) {
    }
}
