// Stand-in for WorkManager's shared network callback of its network-request constraint
// (work-runtime 2.10; the served 2.9.1 has no such constraint): one NetworkCallback shared by the
// listeners of the constraint, with the state it caches. Only the members the app's code reads.
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.work.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SharedNetworkCallback {
    public static final String TAG = Logger.tagWithPrefix("NetworkRequestConstraintController");

    /** Guards every field below. */
    public static final Object lock = new Object();
    /** The listeners (constraint-state callbacks) with the network request each waits on. */
    public static final Map listeners = new LinkedHashMap();
    public static final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback();
    public static Network cachedNetwork;
    public static NetworkCapabilities cachedState;
    public static boolean registered;

    private SharedNetworkCallback() {
    }
}
