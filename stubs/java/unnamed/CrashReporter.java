// Stand-in for Crashlytics' crash reporter (outside code, not in the tree): the members
// MultiTypeHolder's crash roles read; processing finds no reports. Nothing in the app builds those
// roles.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public final class CrashReporter {
    public static final ReportFilter DEFAULT_FILTER = new ReportFilter();
    public CrashWorkers workers;
    public ReportSender sender;
    public final TaskCompletionSource<Void> reportsSent = new TaskCompletionSource<>();

    public final Task<Void> processReports() {
        return Tasks.forResult(null);
    }
}
