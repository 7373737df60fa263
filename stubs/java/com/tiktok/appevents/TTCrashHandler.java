// Stand-in for the TikTok events SDK's crash reporter (not served; the app never initializes it):
// it installs no handler and keeps no reports to persist.
package com.tiktok.appevents;

public final class TTCrashHandler {
    private TTCrashHandler() {
    }

    public static void initCrashReporter() {
    }

    public static void persistToFile() {
    }
}
