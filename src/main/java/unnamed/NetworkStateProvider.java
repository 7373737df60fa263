/*
 * Reads the active network from a ConnectivityManager into a NetworkStatus of connected,
 * validated, metered and not-roaming flags, passing z through unchanged. A SecurityException from
 * the capabilities query is only logged and leaves validated false. One from the other queries
 * yields a fallback status in which only the not-roaming flag is true.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateProvider {

    public static final String TAG = WorkLog.tag("NetworkStateTracker");

    public static final NetworkStatus getNetworkState(ConnectivityManager connectivityManager, boolean z) {
        String tag = TAG;
        // A null manager throws NullPointerException here, before any query runs.
        connectivityManager.getClass();
        boolean connected = false;
        boolean isActiveMetered = false;
        boolean notRoaming = false;
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
            }
            boolean isValidated = false;
            try {
                NetworkCapabilities networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // validated stays false when there are no capabilities for the active network,
                // e.g. when no network is active.
                if (networkCapabilities != null) {
                    // 16: NET_CAPABILITY_VALIDATED
                    isValidated = networkCapabilities.hasCapability(16);
                }
            } catch (SecurityException e) {
                WorkLog.get().debug(tag, "Unable to validate active network", e);
            }
            try {
                isActiveMetered = connectivityManager.isActiveNetworkMetered();
                // Not-roaming needs an active NetworkInfo; with none, the flag stays false even
                // though roaming was never checked.
                if (networkInfo != null && !networkInfo.isRoaming()) {
                    notRoaming = true;
                }
                return new NetworkStatus(connected, isValidated, isActiveMetered, notRoaming, z);
            } catch (SecurityException e) {
                WorkLog.get().debug(tag, "Unable to get active network state", e);
                return new NetworkStatus(false, false, false, true, z);
            }
        } catch (SecurityException e) {
            WorkLog.get().debug(tag, "Unable to get active network state", e);
            return new NetworkStatus(false, false, false, true, z);
        }
    }
}
