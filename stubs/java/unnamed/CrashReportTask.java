// Stand-in for Crashlytics' crash-time report task (outside code, not in the tree): the reporter
// MultiTypeHolder's crash roles read. It keeps only the reporter and, run, writes no report;
// nothing in the app builds those roles.
package unnamed;

import java.util.concurrent.Callable;

public final class CrashReportTask implements Callable<Object> {
    public final CrashReporter reporter;

    public CrashReportTask(CrashReporter reporter, long timestamp, Throwable error, Thread thread,
            CrashContext context) {
        this.reporter = reporter;
    }

    @Override
    public Object call() {
        return null;
    }
}
