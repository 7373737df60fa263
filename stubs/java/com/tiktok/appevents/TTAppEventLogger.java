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

    /** Hands a deep-link callback its deep link: the SDK never receives one. */
    public static void g(DeeplinkCallbackWrapper callback) {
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
