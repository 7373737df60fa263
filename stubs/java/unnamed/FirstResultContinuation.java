// Stand-in for Crashlytics' task race continuation (CrashlyticsTasks.race, not served), which
// DrumPackUtils.whenAnyComplete gives both tasks: the first success or failure completes the
// result; when both are cancelled the result is cancelled. Nothing in the app races tasks.
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FirstResultContinuation implements Continuation {
    public final TaskCompletionSource result;
    public final AtomicBoolean otherCancelled;
    public final CancellationTokenSource cancellation;
    public final byte kind;

    public FirstResultContinuation(TaskCompletionSource result, AtomicBoolean otherCancelled, CancellationTokenSource cancellation, byte kind) {
        this.result = result;
        this.otherCancelled = otherCancelled;
        this.cancellation = cancellation;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            this.result.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            this.result.trySetException(task.getException());
        } else if (this.otherCancelled.getAndSet(true)) {
            this.cancellation.cancel();
        }
        return Tasks.forResult(null);
    }
}
