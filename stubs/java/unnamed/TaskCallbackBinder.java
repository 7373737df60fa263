// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The games service's callback binder for one call: it completes the call's task. */
public final class TaskCallbackBinder extends Binder implements IInterface {
    public final TaskCompletionSource source;
    public final byte kind;

    public TaskCallbackBinder(TaskCompletionSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
