/*
 * Holds the TaskCompletionSource passed at construction in a final field. It adds nothing else to
 * its zbs superclass.
 */
package unnamed;

import com.google.android.gms.internal.auth_api.zbs;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionCallback extends zbs {
    public final TaskCompletionSource completionSource;

    public TaskCompletionCallback(TaskCompletionSource taskCompletionSource) {
        completionSource = taskCompletionSource;
    }
}
