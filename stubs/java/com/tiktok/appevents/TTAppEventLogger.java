// Stand-in for the TikTok events SDK's event logger (not served; the app never initializes it):
// it has no events to flush.
package com.tiktok.appevents;

public final class TTAppEventLogger {
    private TTAppEventLogger() {
    }

    public static void d() {
    }
}
