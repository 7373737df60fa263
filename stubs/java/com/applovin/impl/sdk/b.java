// Stand-in for an AppLovin SDK internal (the app never initializes the SDK): the object whose task
// ActionRunnable3 kind 20 runs. Nothing in the app builds one, and the task does nothing.
package com.applovin.impl.sdk;

public class b {
    public static void e(b owner) {
    }
}
