/*
 * Plays several roles chosen by the type byte. Built from a plain string, it is a PlayCore logger
 * whose tag is prefixed with the process uid and pid, and formatMessage and the log methods put
 * that tag before each message. Built with an explicit type, it acts as a remote call: c wraps a
 * type-3 copy in a TaskApiCall, and j sends the tag to a Games or measurement service according to
 * the type, completing the given TaskCompletionSource through a callback. zza starts a
 * HandlerThread named by the tag, and toString brackets the tag only for type 0.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.internal.zzai;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.internal.games_v2.zzae;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzmm;
import com.google.android.gms.internal.measurement.zzmv;
import com.google.android.gms.internal.measurement.zzmw;
import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class PlayCoreRemoteCall implements zzg, zzap, RemoteCall {

    public final String tag;

    public final byte type;

    public PlayCoreRemoteCall(String str) {
        this.type = 4;
        // The tag is built from the UID and PID markers filled with this process's uid and pid,
        // followed by str.
        this.tag = StringConcat.concatMixed("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] " ).concat(str);
    }

    public static String formatMessage(String str, String str2, Object... objArr) {
        // Formatting runs only when arguments are given, so a message containing % with no
        // arguments is left as is. If the pattern does not fit the arguments, the error is logged
        // and the raw arguments are appended instead; e.g. "got %d" with "x" becomes "got %d [x]".
        if (objArr.length > 0) {
            try {
                str2 = String.format(Locale.US, str2, objArr);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(str2), e);
                str2 = StringBuilderUtil.concatFour(str2, " [", TextUtils.join(", ", objArr), "]");
            }
        }
        // The result has the form "tag : message".
        return StringConcat.concatThree(str, " : ", str2);
    }

    public final void logInfo(String str, Object... objArr) {
        // 4 and 5 are Log.INFO and Log.WARN, so each message is built only when that level is
        // enabled for the PlayCore tag.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage(this.tag, str, objArr));
        }
    }

    public final void logWarning(String str, Object... objArr) {
        if (Log.isLoggable("PlayCore", 5)) {
            Log.w("PlayCore", formatMessage(this.tag, str, objArr));
        }
    }

    @Override
    public final Task c(GoogleApi googleApi) {
        TaskApiCall.Builder builder = TaskApiCall.a();
        // The call carries a new instance with the same tag and type 3, which selects the Games
        // branch of j.
        builder.a = new PlayCoreRemoteCall(this.tag, (byte) 3);
        builder.d = 6695;
        return googleApi.c(1, builder.a());
    }

    public PlayCoreRemoteCall(String str, byte typ) {
        this.type = typ;
        this.tag = str;
    }

    @Override
    public final void j(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) throws RemoteException {
        // Each branch casts the client to the type it expects, so the client must match the call's
        // type.
        switch (this.type) {
            case 3: {
                zzai gamesClient = (zzai) anyClient;
                TaskBinderCallback callback = new TaskBinderCallback(taskCompletionSource, (byte) 1);
                try {
                    zzao service = (zzao) gamesClient.getService();
                    zzae info = gamesClient.g.b;
                    // Only a SecurityException is caught, and it hands the completion source to
                    // GamesStatusUtils.a; other exceptions from the service call propagate.
                    service.e1(callback, this.tag, info.a, info.a());
                } catch (SecurityException e) {
                    GamesStatusUtils.a(taskCompletionSource);
                }
                return;
            }
            case 5: {
                BaseGmsClient measurementClient = (zzmw) anyClient;
                int i = zzmm.l;
                TaskResultCallback resultCallback = new TaskResultCallback(taskCompletionSource);
                zzbl service = (zzmv) measurementClient.getService();
                // The parcel carries the callback, then the tag, then two more string fields, in
                // the order the service reads them; this branch uses a different transaction code
                // for K1 than the default branch.
                Parcel parcel = service.J1();
                zzbn.c(parcel, resultCallback);
                parcel.writeString(this.tag);
                parcel.writeString("");
                parcel.writeString(null);
                service.K1(parcel, 11);
                return;
            }
            default: {
                BaseGmsClient measurementClient = (zzmw) anyClient;
                int j = zzmm.l;
                TaskResultCallback resultCallback = new TaskResultCallback(taskCompletionSource);
                zzbl service = (zzmv) measurementClient.getService();
                Parcel parcel = service.J1();
                // The default branch writes only the callback and the tag.
                zzbn.c(parcel, resultCallback);
                parcel.writeString(this.tag);
                service.K1(parcel, 5);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        byte b = this.type;
        // Only type 0 renders as the tag in angle brackets; every other type falls back to
        // Object.toString.
        if (b != 0) {
            return super.toString();
        }
        StringBuilder stringBuilder = new StringBuilder("<");
        String str = this.tag;
        stringBuilder.append(str);
        stringBuilder.append('>');
        return stringBuilder.toString();
    }

    @Override
    public final Object zza() {
        // Each call starts a new named thread, and the returned Handler posts onto that thread's
        // looper.
        HandlerThread handlerThread = new HandlerThread(this.tag, 10);
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
