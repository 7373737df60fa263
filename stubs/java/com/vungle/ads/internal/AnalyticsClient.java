// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it): its
// analytics client has nothing to send, and errors it is told of go nowhere.
package com.vungle.ads.internal;

public final class AnalyticsClient {
    private AnalyticsClient() {
    }

    public static void a() {
    }

    public static void b(com.vungle.ads.internal.protos.Sdk.SDKError.Reason reason, String message, com.vungle.ads.internal.util.t logEntry) {
    }
}
