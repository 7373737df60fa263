// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// the config manager whose task ActionRunnable3 kind 17 runs. Nothing in the app builds one, and
// the task does nothing.
package com.mbridge.msdk.config.manager;

public class a {
    public static void i(a manager) {
    }
}
