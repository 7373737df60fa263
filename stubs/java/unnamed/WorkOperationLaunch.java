// Stand-in for WorkManager's operation launch step (a newer work-runtime's launchOperation body;
// the served work-runtime 2.9.1 has none): under a trace section of the label, the block runs and
// the operation state and its future are set to success or failure. DispatchTask2's kind 7 calls
// it; nothing in the app builds that kind, so no block is run here.
package unnamed;

public final class WorkOperationLaunch {
    private WorkOperationLaunch() {
    }

    /** Runs block under label (state sink, completer): does nothing. */
    public static void run(Object label, Object block, Object state, Object completer) {
    }
}
