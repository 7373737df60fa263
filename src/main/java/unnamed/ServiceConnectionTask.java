/*
 * Runs one service-connection action on the handler's manager, picked by kind: 0 disconnects, 1
 * handles the service going away, and any other value disconnects and then rebinds until the
 * attempt limit is reached.
 */
package unnamed;

import android.util.Log;

public final class ServiceConnectionTask implements Runnable {
    public final byte kind;
    public final ServiceConnectionHandler handler;

    public ServiceConnectionTask(ServiceConnectionHandler asGuardedReference, byte b) {
        this.kind = b;
        this.handler = asGuardedReference;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        ServiceConnectionHandler connection = this.handler;
        switch(b) {
            case 0:
                connection.manager.disconnect(true);
                return;
            case 1:
                ServiceConnectionManager manager = connection.manager;
                // Cleanup and the disconnected callback run only while a service is held, so a
                // second loss does not notify again; connecting is reset either way.
                if(manager.service != null) {
                    manager.clearState();
                    manager.service = null;
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()");
                    manager.notifyOnDisconnected();
                }
                manager.connecting = false;
                return;
            default:
                ServiceConnectionManager retryManager = connection.manager;
                retryManager.disconnect(true);
                int v = retryManager.bindAttempts;
                // bindAttempts is read after the disconnect; a value of 4 allows another bind,
                // while 5 or more stops retrying and reports that the attempts are exhausted.
                if(v < 5) {
                    if(Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        // 38 is only an initial capacity; the builder grows if the message is
                        // longer.
                        StringBuilder s = new StringBuilder(38);
                        s.append("Rebinding to service, attempt ");
                        s.append(v);
                        Log.i("ServiceConnMgrImpl", s.toString());
                    }
                    retryManager.bind(null);
                    return;
                }
                Log.w("ServiceConnMgrImpl", "Bind attempts exceeded, not rebinding.");
                retryManager.onBindAttemptsExceeded();
        }
    }
}
