// Stand-in for a Facebook SDK internal (the SDK is not served; the app never initializes it): the
// object whose task ActionRunnable3 kind 28 runs. Nothing in the app builds one, and the task does
// nothing.
package com.facebook.internal;

public class o {
    public static void g(o owner) {
    }
}
