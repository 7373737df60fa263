/*
 * Base Binder stub. onTransact checks the interface token for application codes and passes them to
 * a(), which subclasses override to handle calls. J1 lets handlers verify that a request parcel
 * was fully read.
 */
package com.google.android.gms.internal.identity_credentials;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.HashCombiner;

public class zzb extends Binder implements IInterface {
    public zzb(String descriptor) {
        attachInterface(this, descriptor);
    }

    /**
     * Throws BadParcelableException if unread bytes remain; the capacity is the count's digits
     * plus 45, the prefix length, so 8 unread bytes gives 46.
     */
    public static void J1(Parcel data) {
        int unused = zzc.a;
        int dataAvail = data.dataAvail();
        if (dataAvail > 0) {
            int capacity = String.valueOf(dataAvail).length() + 45;
            String message = HashCombiner.appendAndBuild(new StringBuilder(capacity), "Parcel data not fully consumed, unread size: ", dataAvail);
            throw new BadParcelableException(message);
        }
    }

    public boolean a(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // 16777215 is IBinder.LAST_CALL_TRANSACTION; higher codes are system transactions left to
        // Binder's default handling, with no token check.
        if(code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        // Returns true if Binder handled the code or a() did; a() is not consulted once Binder has
        // handled it.
        return !handled && !this.a(code, data, reply)?false:true;
    }
}
