/*
 * Binder callback that passes a Status received over IPC, with a null result, to TaskUtil to
 * complete the held TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusTaskCallback extends IStatusCallback.Stub {

    public final TaskCompletionSource source;

    public StatusTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override // com.google.android.gms.common.api.internal.IStatusCallback
    public final void V0(Status status) {
        TaskUtil.a(status, null, this.source);
    }
}
