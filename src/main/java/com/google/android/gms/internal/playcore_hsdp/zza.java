/*
 * Client proxy for a remote Binder interface whose calls are one-way. a() starts a request parcel
 * stamped with the descriptor, and the caller writes arguments into it. J1 sends the parcel
 * without waiting for a reply.
 */
package com.google.android.gms.internal.playcore_hsdp;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class zza implements IInterface {
   public final IBinder a;
   public final String b;

   public zza(IBinder binder, String descriptor) {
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

   public final void J1(Parcel data, int code) {
      try {
         try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed and no remote exception
            // comes back.
            this.a.transact(code, data, (Parcel)null, 1);
            return;
         } finally {
            data.recycle();
         }
      } catch (Throwable thrown) {
         // Any failure, including a checked RemoteException, propagates unchecked; data has
         // already been recycled by then.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
