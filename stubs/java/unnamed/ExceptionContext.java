// Stand-in for an outside crash-tracing library's context (not in the tree): the thread tracker
// that Analytics.recordThrowable reads.
package unnamed;

public final class ExceptionContext {
    public final ThreadTracker threadTracker = new ThreadTracker();
}
