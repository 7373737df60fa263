// Stand-in for the library-internal runnables that ActionRunnable3's merged body copied: the
// recording task's owner/delegate run (kind 0), Firebase Messaging's SharedPreferencesQueue save of
// the topic operation queue (2), Material's SideSheetBehavior StateSettlingTracker settle (3), an
// insets helper's view detach (4), Facebook app events' crash-shielded reporting task (7) and
// view-capture click-listener attach (11), and Crashlytics' user-keys write to the metadata store (8).
// Their library state is private or missing in the served libraries, and nothing in the app builds
// those kinds (it builds only 10), so each does nothing.
package unnamed;

public final class LibraryRunnables3 {
    private LibraryRunnables3() {
    }

    public static void recordingOwnerExecute(Object recordingTask) {
    }

    public static void topicQueueSave(Object queue) {
    }

    public static void sideSheetSettle(Object settleRunnable) {
    }

    public static void insetsDetachView(Object insetsState) {
    }

    public static void facebookReportingTask(Object reportingTask) {
    }

    public static void facebookViewCapture(Object captureTask) {
    }

    public static void crashlyticsKeysWrite(Object keyDataHolder) {
    }
}
