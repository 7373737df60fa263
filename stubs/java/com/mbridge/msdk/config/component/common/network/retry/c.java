// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// a network retry whose step ActionRunnable3 kind 25 runs. Nothing in the app builds one, and the
// step does nothing.
package com.mbridge.msdk.config.component.common.network.retry;

public class c {
    public void b() {
    }
}
