/*
 * Forwards one Blockstore callback to a TaskCompletionSource, chosen by kind. With kind 0, W0
 * hands the status, response and taskSource to TaskUtil.a; with kind 1, o0 does the same with the
 * byte array. Every other pairing of kind and callback defers to the zze superclass.
 */
package unnamed;

import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_blockstore.zze;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BlockstoreTaskCallback extends zze {
    public final TaskCompletionSource taskSource;
    /**
     * Fixed at construction; a value other than 0 or 1 makes both overrides defer to zze.
     */
    public final byte kind;

    public BlockstoreTaskCallback(TaskCompletionSource source, byte kind) {
        super();
        this.kind = kind;
        this.taskSource = source;
    }

    @Override
    public final void W0(Status status, RetrieveBytesResponse response) {
        switch (this.kind) {
            default:
                super.W0(status, response);
                break;
            case 0:
                TaskUtil.a(status, response, this.taskSource);
        }

    }

    @Override
    public final void o0(Status status, byte[] bytes) {
        switch (this.kind) {
            default:
                super.o0(status, bytes);
                break;
            case 1:
                TaskUtil.a(status, bytes, this.taskSource);
        }

    }
}
