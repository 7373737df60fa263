// Stand-in for Crashlytics' worker executor (outside code, not in the tree): runs a submitted
// callable on its executor and gives its result as a Task.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SettingsHolder {
    public Executor executor;

    public final <T> Task<T> submit(Callable<T> callable) {
        return Tasks.call(executor, callable);
    }
}
