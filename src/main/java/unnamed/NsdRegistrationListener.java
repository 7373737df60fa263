/*
 * Watches one network service registration and logs failureTag on failure. It also logs when the
 * system reports the service under a name other than the one requested. Unregistration events only
 * check that their argument is non-null.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class NsdRegistrationListener implements NsdManager.RegistrationListener {
    public final String serviceName;
    public final String failureTag;

    public NsdRegistrationListener(String serviceName, String failureTag) {
        this.serviceName = serviceName;
        this.failureTag = failureTag;
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
        // getClass throws NullPointerException when the system passes a null info.
        nsdServiceInfo.getClass();
        NsdLogger.log(this.failureTag);
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        nsdServiceInfo.getClass();
        // The system may register the service under a different name after a conflict.
        if (this.serviceName.equals(nsdServiceInfo.getServiceName())) {
            return;
        }
        // Example: requesting "Printer" and being registered as "Printer (2)" logs the tag.
        NsdLogger.log(this.failureTag);
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
        nsdServiceInfo.getClass();
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
        nsdServiceInfo.getClass();
    }
}
