// Stand-in for the library-internal runnables that ActionRunnable2's merged body copied: a
// reference-queue cleaner thread (kind 0), androidx.core's AutoScrollHelper scroll (1), Material's
// BottomSheetBehavior settle (2), a view's drawable-state refresh (4), RecyclerView's FastScroller
// hide (5), fragment's pending special-effects operations (6), a delayed update (8), ItemTouchHelper's
// edge scroll (10), LiveData's postValue (11), a change notification (13), appcompat's
// SearchAutoComplete soft-input show (14), OkHttp's TaskRunner loop (17), TextInputLayout's end-icon
// click (18), appcompat's ToolbarActionBar menu rebuild (20), a drag helper's idle state (22),
// Mintegral's RollingBCView reset (23), Pangle's video progress timer (25) and Play services'
// zabk/zacm internals (27, default). Their library state is private or missing in the served
// libraries, and nothing in the app builds those kinds (it builds only 15 and 21), so each does nothing.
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
}
