// Stand-in for the TikTok events SDK's event logger (not served; the app never initializes it):
// it has no events to flush.
package com.tiktok.appevents;

public final class TTAppEventLogger {
    private TTAppEventLogger() {
    }

    public static void d() {
    }

    /** Flushes the logger's queued events for the reason: it holds none. */
    public static void i(TTAppEventLogger logger, FlushReason reason) {
    }

    /** Why the queued events are flushed. */
    public enum FlushReason {
        THRESHOLD,
        TIMER,
        START_UP,
        FORCE_FLUSH,
        IDENTIFY,
        LOGOUT
    }
}
