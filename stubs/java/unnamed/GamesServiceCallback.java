// Stand-in for a Play Games v2 service callback (play-services-games-v2 is not served; the games
// service is never bound here), under the renamed name the tree uses: it keeps the task it would
// complete; no answer ever arrives.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class GamesServiceCallback extends Binder implements IInterface {
    public final TaskCompletionSource completion;
    public final byte kind;

    public GamesServiceCallback(TaskCompletionSource completion, byte kind) {
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
