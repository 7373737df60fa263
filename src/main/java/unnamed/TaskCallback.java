/*
 * TaskCallback stores the given TaskCompletionSource in taskSource and adds nothing else to its
 * superclass.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzf;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCallback extends zzf {
    public final TaskCompletionSource taskSource;

    public TaskCallback(TaskCompletionSource source) {
        this.taskSource = source;
    }
}
