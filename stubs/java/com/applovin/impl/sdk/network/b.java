// Stand-in for an AppLovin SDK internal (the app never initializes the SDK): the network object
// whose task ActionRunnable3 kind 23 runs. Nothing in the app builds one, and the task does nothing.
package com.applovin.impl.sdk.network;

public class b {
    public static void f(b owner) {
    }
}
