// Stand-in for a Facebook SDK task queue (the SDK is not served; the app never initializes it):
// nothing is ever queued, so running the queue does nothing.
package unnamed;

public final class DeferredTasks {
    private DeferredTasks() {
    }

    public static void runAll() {
    }
}
