/*
 * Wraps a TaskCompletionSource in a subclass of zzj, keeping it in a public final field; it adds
 * no other behavior.
 */
package unnamed;

import com.google.android.gms.internal.auth_blockstore.zzj;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AuthCallback extends zzj {
    public final TaskCompletionSource completionSource;

    public AuthCallback(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }
}
