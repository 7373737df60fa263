// Stand-in for Crashlytics' thread checks (outside code, not in the tree): like Crashlytics with
// enforcement off, the check passes on any thread.
package unnamed;

public final class ThreadAsserts {
    private ThreadAsserts() {
    }

    public static void checkBackgroundThread() {
    }
}
