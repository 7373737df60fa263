// Stand-in for the next-gen Google Mobile Ads SDK's default-network callback (`dramerex`, not
// served; the app never initializes it), which ActionRunnable3 kind 19 registers for its network
// monitor. Nothing in the app builds that monitor; the callback reacts to no network change.
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Object owner;
    public final byte kind;

    public NetworkStateCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
