// Stand-in for Crashlytics' report sender (outside code, not in the tree): sends nothing and
// returns a finished task.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReportSender {
    public final Task<Void> sendReports(String sessionId, SettingsHolder executor) {
        return Tasks.forResult(null);
    }
}
