// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// a component status holder whose task ActionRunnable3 kind 22 runs. Nothing in the app builds one,
// and the task does nothing.
package com.mbridge.msdk.config.component.status;

public class b {
    public static void d(b status) {
    }
}
