// Stand-in for Crashlytics' startup report sending (outside code, not in the tree): the reporter
// MultiTypeHolder's crash role reads.
package unnamed;

public final class ReportBatch {
    public CrashReporter reporter;
}
