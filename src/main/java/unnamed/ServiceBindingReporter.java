/*
 * Passes a GMS service-binding report on to a zaar client. The client is held through a
 * WeakReference, so this callback does not keep it reachable, and once it is collected each report
 * is dropped. The report must arrive on the client's handler looper. It is then handled under the
 * client's ReentrantLock, where j may be given the result with this api and autoManage flag, and h
 * may follow.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public final class ServiceBindingReporter implements BaseGmsClient.ConnectionProgressReportCallbacks {
    public final boolean autoManage;
    public final Api api;
    public final WeakReference clientRef;

    public ServiceBindingReporter(zaar clientRef, Api api, boolean autoManage) {
        super();
        this.clientRef = new WeakReference(clientRef);
        this.api = api;
        this.autoManage = autoManage;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        zaar client = (zaar)this.clientRef.get();
        if(client == null) {
            return;
        }

        ReentrantLock lock = client.b;
        zaaz handler = client.a.m;
        // The looper check runs before the lock is taken. A call from any other thread fails with
        // the message shown and never reaches the client.
        Preconditions.j("onReportServiceBinding must be called on the GoogleApiClient handler thread",
                Looper.myLooper() == handler.g);
        // Unlocking in finally means an exception from n, j, o or h cannot leave the client's lock
        // held.
        lock.lock();
        try {
            // Nothing is done unless n(0) is true. j gets the result only when E1() is false. o()
            // is checked after that, so it sees any change j made.
            if(client.n(0)) {
                if(!connectionResult.E1()) {
                    client.j(connectionResult, this.api, this.autoManage);
                }

                if(client.o()) {
                    client.h();
                }
            }
        }
        finally {
            lock.unlock();
        }
    }
}
