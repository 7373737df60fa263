// Stand-in for a Google Play services internal that the served artifacts lack (a newer build's
// obfuscated class): it forwards one task's outcome to another task's source.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskBridge {
    public final TaskCompletionSource completionSource;

    public TaskBridge(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }
}
