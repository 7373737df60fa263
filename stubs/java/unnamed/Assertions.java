// Stand-in for a rethrow helper (outside code, not in the tree): throws a failed task's exception
// as it is, unchecked, for TaskAwaiter.
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    public static void rethrow(Exception exception) {
        ExceptionUtil.rethrow(exception);
    }
}
