/*
 * Holds two untyped slots and a type byte, and takes several unrelated callback roles depending on
 * which constructor built it and which interface method is called. The binder constructor resolves
 * a messenger handle, and c and j issue Play services calls. onComplete clears a finished task
 * from a tracker, and runTask performs one channel read step. Only j checks the type byte. The
 * other methods cast the slots directly, so calling one on an instance built for another role
 * throws ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.games.internal.v2.appshortcuts.zzi;
import com.google.android.gms.games.internal.v2.appshortcuts.zzr;
import com.google.android.gms.games.internal.v2.appshortcuts.zzv;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.internal.games_v2.zza;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.games_v2.zzc;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzmm;
import com.google.android.gms.internal.measurement.zzmv;
import com.google.android.gms.internal.measurement.zzmw;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.util.Objects;

public final class MessengerIpcClient implements RunnableTask, zzap, zzo, OnCompleteListener, RemoteCall {
   public final Object first;
   public final Object second;
   /**
    * In j, 7 selects the measurement call and every other value selects the shortcuts call. The
    * binder constructor sets 9, the shortcuts constructor 8 and the main-thread constructor 1.
    */
   public final byte type;

   public MessengerIpcClient(IBinder binder) throws RemoteException {
      Object secondValue;
      // Labeled block, so the compat branch can set both fields and skip the shared null
      // assignment for second.
      resolve: {
         this.type = 9;
         String descriptor = binder.getInterfaceDescriptor();
         // A platform messenger goes in first with second null, and the compat descriptor goes in
         // second with first null. Any other descriptor is logged and rejected with
         // RemoteException.
         if(Objects.equals(descriptor, "android.os.IMessenger")) {
            this.first = new Messenger(binder);
         } else {
            if(Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
               secondValue = new zzd(binder);
               this.first = null;
               break resolve;
            }

            StringBuilder message = new StringBuilder("Invalid interface descriptor: ");
            message.append(descriptor);
            Log.w("MessengerIpcClient", message.toString());
            throw new RemoteException();
         }

         secondValue = null;
      }

      this.second = secondValue;
   }

   @Override
   public final Task c(GoogleApi api) {
      TaskApiCall.Builder builder = TaskApiCall.builder();
      // Both slots must hold a snapshot and a metadata change, which are wrapped into the call's
      // action.
      builder.a = new SnapshotCall((Snapshot)this.first, (SnapshotMetadataChangeEntity)this.second, (byte)0);
      builder.d = 6722;
      return api.c(1, builder.build());
   }

   @Override
   public final void j(Api.AnyClient client, TaskCompletionSource source) {
      try {
         switch(this.type) {
            case 7:
               // Type 7: first holds a name and second a string array. They are written after the
               // callback binder, together with a zero int and a null byte array, and sent as
               // transaction code 1.
               BaseGmsClient measurementClient = (zzmw)client;
               int ignored = zzmm.l;
               CompletionBinder callback = new CompletionBinder(source);
               zzbl service = (zzmv)measurementClient.getService();
               String[] values = (String[])this.second;
               String name = (String)this.first;
               Parcel data = service.J1();
               zzbn.c(data, callback);
               data.writeString(name);
               data.writeInt(0);
               data.writeStringArray(values);
               data.writeByteArray((byte[])null);
               service.K1(data, 1);
               break;
            default:
               // Any other type: the request and options from the two slots are written after the
               // result binder and sent as transaction code 4.
               zza shortcutsService = (zzv)((ShortcutsGmsClient)client).getService();
               ResultBinder resultCallback = new ResultBinder(source, (byte)1);
               zzr request = (zzr)this.first;
               zzi options = (zzi)this.second;
               Parcel parcel = shortcutsService.a();
               int marker = zzc.a;
               parcel.writeStrongBinder(resultCallback);
               zzc.b(parcel, request);
               zzc.b(parcel, options);
               shortcutsService.K1(parcel, 4);
         }
      } catch (Throwable thrown) {
         // Checked exceptions such as RemoteException escape undeclared.
         throw sneakyThrow(thrown);
      }

   }

   @Override
   public final void onComplete(Task task) {
      CompletionTracker tracker = (CompletionTracker)this.first;
      TaskCompletionSource source = (TaskCompletionSource)this.second;
      Object lock = tracker.lock;
      // The tracker's lock guards its pending set, so the removal is serialized with other holders
      // of that lock.
      synchronized(lock) {
         tracker.pending.remove(source);
      }

   }

   @Override
   public final void runTask() {
      try {
         ChannelReader reader = (ChannelReader)this.first;
         ByteBuffer buffer = (ByteBuffer)this.second;
         ReadableByteChannel channel = reader.channel;
         CallbackDispatcher dispatcher = reader.dispatcher;
         // The read counter goes up only when a channel exists; a missing channel is then treated
         // like end of stream.
         if(channel != null) {
            ++reader.readCount;
         }

         int read;
         if(channel != null) {
            read = channel.read(buffer);
         } else {
            read = -1;
         }

         // A read of zero or more bytes is dispatched as onReadCompleted with the same buffer. End
         // of stream closes the channel.
         if(read != -1) {
            ResponseInfo info = reader.responseInfo;
            DispatchRunnable task = new DispatchRunnable(dispatcher, info, buffer, (byte)14);
            dispatcher.dispatch(task, "onReadCompleted");
         } else {
            Channel current = reader.channel;
            if(current != null) {
               current.close();
            }

            // The 5 to 7 compare-and-set succeeds for only one caller, so disconnect and
            // onSucceeded fire once even if end of stream is seen repeatedly.
            if(reader.state.compareAndSet(5, 7)) {
               reader.runNamed("fireDisconnect", new ChannelTask(reader, (byte)0));
               ResponseInfo finalInfo = reader.responseInfo;
               dispatcher.dispatchFinal("onSucceeded", new DispatcherTask(dispatcher, finalInfo, (byte)0));
            }

         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public MessengerIpcClient(Object first, Object second, byte type) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   public MessengerIpcClient(ShortcutsApi api, zzr first, zzi second) {
      this.type = 8;
      this.first = first;
      this.second = second;
   }

   /**
    * Same as the constructor above, with the parameters in the other order and a Serializable
    * first slot.
    */
   public MessengerIpcClient(Object second, Serializable first, byte type) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   public MessengerIpcClient(MainThreadTarget target) {
      this.type = 1;
      // second gets a Handler bound to the main looper.
      this.second = new Handler(Looper.getMainLooper());
      this.first = target;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so any Throwable, checked or not, is thrown as is. The
      // RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
