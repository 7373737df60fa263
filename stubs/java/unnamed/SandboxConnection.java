// Stand-in for AndroidX JavaScriptEngine's sandbox service connection (not served): the context it
// binds from, the future it completes and the executor its tasks run on. No sandbox service exists
// here, so nothing connects.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SandboxConnection implements ServiceConnection {
    public final Context context;
    public final CallbackToFutureAdapter.Completer completer;
    public final Executor executor = Executors.newCachedThreadPool();

    public SandboxConnection(Context context, CallbackToFutureAdapter.Completer completer) {
        this.context = context;
        this.completer = completer;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
