// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// an info sub-provider whose refresh task ActionRunnable3 kind 16 runs. Nothing in the app builds
// one, and refreshing does nothing.
package com.mbridge.msdk.config.component.info.provider.subprovider;

public class a {
    public static void g(a provider) {
    }
}
