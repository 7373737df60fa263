// Stand-in for the library-internal runnables that ActionRunnable2's merged body copied: a
// reference-queue cleaner thread (kind 0), androidx.core's AutoScrollHelper scroll (1), Material's
// BottomSheetBehavior settle (2), a view's drawable-state refresh (4), RecyclerView's FastScroller
// hide (5), fragment's pending special-effects operations (6), a delayed update (8), ItemTouchHelper's
// edge scroll (10), LiveData's postValue (11), a change notification (13), appcompat's
// SearchAutoComplete soft-input show (14), OkHttp's TaskRunner loop (17), TextInputLayout's end-icon
// click (18), appcompat's ToolbarActionBar menu rebuild (20), a drag helper's idle state (22),
// Mintegral's RollingBCView reset (23), Pangle's video progress timer (25) and Play services'
// zabk/zacm internals (27, default); and those that ActionRunnable3's merged body copied: the
// recording task's owner/delegate run (kind 0), Firebase Messaging's SharedPreferencesQueue save of
// the topic operation queue (2), Material's SideSheetBehavior StateSettlingTracker settle (3), an
// insets helper's view detach (4), Facebook app events' crash-shielded reporting task (7) and
// view-capture click-listener attach (11), and Crashlytics' user-keys write to the metadata store (8).
// Their library state is private or missing in the served libraries, and nothing in the app builds
// those kinds (it builds only ActionRunnable2's 15 and 21 and ActionRunnable3's 10), so each does
// nothing.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class LibraryRunnables {
    private LibraryRunnables() {
    }

    public static void referenceQueueCleanup(Object callbackSet) {
    }

    public static void autoScroll(Object autoScrollHelper) {
    }

    public static void bottomSheetSettle(Object settleRunnable) {
    }

    public static void refreshDrawableState(Object view) {
    }

    public static void fastScrollerHide(Object fastScroller) {
    }

    public static void fragmentOperations(Object controller) {
    }

    public static void delayedUpdate(Object updater) {
    }

    public static void itemTouchEdgeScroll(Object itemTouchHelper) {
    }

    public static void liveDataPostValue(Object liveData) {
    }

    public static void changeNotify(Object listener) {
    }

    public static void searchShowSoftInput(Object searchAutoComplete) {
    }

    public static void okHttpTaskLoop(Object taskRunner) {
    }

    public static void endIconClick(Object textInputLayout) {
    }

    public static void toolbarMenuRebuild(Object toolbarActionBar) {
    }

    public static void dragStateIdle(Object dragHelper) {
    }

    public static void rollingViewReset(Object rollingView) {
    }

    public static void pangleVideoProgress(Object videoController) {
    }

    public static void playServicesConnect(Object zabk) {
    }

    public static void zacmConnectionFailed(Object zacm, ConnectionResult result) {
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
