// Stand-in for AndroidX JavaScriptEngine's cancellation task (not served): kind 22 unbinds the
// sandbox connection from its context when the connect future is cancelled.
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

public final class ContextTask implements Runnable {
    public final Context context;
    public final ServiceConnection connection;
    public final byte kind;

    public ContextTask(Context context, ServiceConnection connection, byte kind) {
        this.context = context;
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.context.unbindService(this.connection);
    }
}
