/*
 * Client-side proxy for a remote Binder interface. a() starts a request parcel stamped with the
 * descriptor, and the caller writes arguments into it. J1 then sends the parcel as a blocking call
 * and rethrows any exception the remote side reported.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
   public final IBinder a;
   public final String b;

   public zaa(IBinder binder, String descriptor) {
      this.a = binder;
      this.b = descriptor;
   }

   @Override
   public final IBinder asBinder() {
      return this.a;
   }

   public final Parcel a() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.b);
      return parcel;
   }

   public final void J1(Parcel data, int code) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.a.transact(code, data, reply, 0);
         // Both parcels are recycled even when the call fails, so callers must not touch data
         // after J1.
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }
   }
}
