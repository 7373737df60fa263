/*
 * Forwards network gains and losses to a PedalStore listener: each callback builds a TaskRunnable
 * from the listener, this handler and a ByteFunction code, then posts it to the main looper's
 * handler.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

public final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
    /**
     * Posting through the main looper runs each task on the main thread, whichever thread delivers
     * the callback.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final PedalStore listener;

    public NetworkCallbackHandler(PedalStore listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onAvailable(Network network) {
        this.mainHandler.post(new TaskRunnable(this.listener, this, new ByteFunction((byte) 23), (byte) 26));
    }

    @Override
    public final void onLost(Network network) {
        this.mainHandler.post(new TaskRunnable(this.listener, this, new ByteFunction((byte) 24), (byte) 26));
    }
}
