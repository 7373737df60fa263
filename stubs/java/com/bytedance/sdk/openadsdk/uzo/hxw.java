// Stand-in for the Pangle (ByteDance) ads SDK (not served; the app never starts it): only the
// members the app's merged classes name.
package com.bytedance.sdk.openadsdk.uzo;

/** The SDK's error reporter; with no SDK running it reports nothing. */
public final class hxw {
    private hxw() {
    }

    public static void ez(Throwable error, String a, String b, String c, int line, String hash) {
    }
}
