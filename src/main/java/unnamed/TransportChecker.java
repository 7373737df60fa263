/*
 * Wraps NetworkCapabilities that may be null. With no capabilities, hasTransport answers true for
 * every transport type.
 */
package unnamed;

import android.net.NetworkCapabilities;

public final class TransportChecker {
    public final NetworkCapabilities capabilities;

    public TransportChecker(NetworkCapabilities capabilities) {
        this.capabilities = capabilities;
    }

    public final boolean hasTransport(int transport) {
        NetworkCapabilities caps = this.capabilities;
        return caps == null || caps.hasTransport(transport);
    }
}
