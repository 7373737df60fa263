// Stand-in for a Facebook SDK internal (the SDK is not served; the app never initializes it): the
// object whose step ActionRunnable3 kind 27 runs. Nothing in the app builds one, and the step does
// nothing.
package com.facebook;

public class j {
    public void a() {
    }
}
