/*
 * Implements zzhh by calling b on the held zzbq, with 1 when mode is 0 and with 0 for any other
 * mode. It then returns zzbq.f of that object's a field and the TaskCompletionSource read from its
 * d field.
 */
package unnamed;

import com.google.android.gms.internal.games_v2.zzbq;
import com.google.android.gms.internal.games_v2.zzhh;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSupplier implements zzhh {
    public final byte mode;
    public final zzbq client;

    public TaskSupplier(zzbq client, byte mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final Task zza() {
        byte b = this.mode;
        zzbq current = this.client;
        // Both branches end in the same call; only the argument passed to b differs.
        if (b != 0) {
            current.b(0);
            return zzbq.f(current.a, (TaskCompletionSource) current.d.get());
        }
        current.b(1);
        return zzbq.f(current.a, (TaskCompletionSource) current.d.get());
    }
}
