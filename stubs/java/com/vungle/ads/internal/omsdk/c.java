// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it): the
// Open Measurement tracker whose task ActionRunnable3 kind 26 runs. Nothing in the app builds one,
// and the task does nothing.
package com.vungle.ads.internal.omsdk;

public class c {
    public static void a(c tracker) {
    }
}
