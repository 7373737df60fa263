// Stand-in for a Mintegral SDK class (not served; the app never initializes Mintegral): its
// failure report does nothing.
package com.mbridge.msdk.out.strategy.component;

public class NativeComponentStrategy {
    public static void j(NativeComponentStrategy strategy, Exception error) {
    }
}
