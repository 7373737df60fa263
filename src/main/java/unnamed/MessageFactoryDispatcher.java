/*
 * Packs many small callbacks into one class: each instance holds a type byte and a target object,
 * and every interface method casts target to the kind it expects for that use. j issues remote
 * service calls, onComplete adapts finished Tasks, the array-based methods choose between two
 * factories, and the write methods frame messages into an output stream. The two stream
 * constructors install this instance on the stream, so schemas writing nested messages call back
 * into it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;
import com.google.android.gms.identitycredentials.ClearCredentialStateRequest;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.identitycredentials.internal.IIdentityCredentialService;
import com.google.android.gms.identitycredentials.internal.IdentityCredentialClientImpl;
import com.google.android.gms.identitycredentials.internal.InternalIdentityCredentialClient;
import com.google.android.gms.identitycredentials.internal.InternalIdentityCredentialClient$clearCredentialState$1$callback$1;
import com.google.android.gms.identitycredentials.internal.InternalIdentityCredentialClient$getCredential$1$callback$1;
import com.google.android.gms.internal.consent_sdk.zzpa;
import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.consent_sdk.zzqs;
import com.google.android.gms.internal.identity_credentials.zzh;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzmm;
import com.google.android.gms.internal.measurement.zzmv;
import com.google.android.gms.internal.measurement.zzmw;
import com.google.android.gms.internal.measurement.zzog;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.internal.measurement.zzsl;
import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzie;
import com.google.android.gms.measurement.internal.zzii;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageFactoryDispatcher
        implements RemoteCall, zzr, MessageWriter, FutureCallable, OnCompleteListener, SchemaFactory, zzsl, MessageInfoFactory {
    /**
     * Selects behavior in the multi-case methods: j handles 0, 2 and 4 and sends any other value
     * to its default; onComplete handles 8 and defaults otherwise.
     */
    public final byte type;
    /**
     * Its class depends on the use, such as a request, a Callable, a two-element factory array, an
     * output stream, an activity or a ListenableTask; nothing checks that it matches type.
     */
    public final Object target;

    public MessageFactoryDispatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    public MessageFactoryDispatcher(zzpv output) {
        this.type = 10;
        Charset charset = zzqs.a;
        this.target = output;
        // Stores this instance in the stream's field a, as the ProtoOutputStream constructor below
        // does with writer.
        output.a = this;
    }

    public final void logAtLevel(int level, String message, List args, boolean fromService, boolean fromClient) {
        zzhd logger;
        zzii state = ((zzie) this.target).a;
        // Levels 1 to 5 map to cases 0 to 4; level 3 and any value outside 1 to 5 reach
        // registry.l, e.g. level 0 gives -1 and falls to default.
        switch (level - 1) {
            case 0: {
                zzhf registry = state.f;
                zzii.m(registry);
                logger = registry.m;
                break;
            }
            case 1:
                // Levels 2 and 5 choose by origin: fromService is checked before fromClient, and
                // with neither flag set a third logger is used.
                if (fromService) {
                    zzhf registry = state.f;
                    zzii.m(registry);
                    logger = registry.g;
                    break;
                } else if (!fromClient) {
                    zzhf registry = state.f;
                    zzii.m(registry);
                    logger = registry.h;
                    break;
                } else {
                    zzhf registry = state.f;
                    zzii.m(registry);
                    logger = registry.f;
                    break;
                }
            case 2:
            default: {
                zzhf registry = state.f;
                zzii.m(registry);
                logger = registry.l;
                break;
            }
            case 3: {
                zzhf registry = state.f;
                zzii.m(registry);
                logger = registry.n;
                break;
            }
            case 4:
                if (fromService) {
                    zzhf registry = state.f;
                    zzii.m(registry);
                    logger = registry.j;
                    break;
                } else if (!fromClient) {
                    zzhf registry = state.f;
                    zzii.m(registry);
                    logger = registry.k;
                    break;
                } else {
                    zzhf registry = state.f;
                    zzii.m(registry);
                    logger = registry.i;
                    break;
                }
        }
        // One, two or three arguments go to b, c or d with those arguments; any other count,
        // including 0 or 4, passes only the message to a.
        int size = args.size();
        if (size == 1) {
            logger.b(args.get(0), message);
        } else if (size == 2) {
            logger.c(args.get(0), args.get(1), message);
        } else if (size != 3) {
            logger.a(message);
        } else {
            logger.d(message, args.get(0), args.get(1), args.get(2));
        }
    }

    /**
     * Issues the remote call for this type and completes source through the callback passed along;
     * any Throwable, checked or not, is rethrown unchanged via rethrow.
     */
    @Override
    public final void j(Api.AnyClient client, TaskCompletionSource source) {
        try {
            byte type = this.type;
            Object target = this.target;
            switch (type) {
                case 0: {
                    // Type 0 sends the ClearCredentialStateRequest to h1 with a callback wrapping
                    // source and the value of zzh.a().
                    ClearCredentialStateRequest clearCredentialStateRequest =
                            (ClearCredentialStateRequest) target;
                    Api api = InternalIdentityCredentialClient.l;
                    InternalIdentityCredentialClient$clearCredentialState$1$callback$1 callback =
                            new InternalIdentityCredentialClient$clearCredentialState$1$callback$1(
                                    source);
                    ((IIdentityCredentialService)
                                    ((IdentityCredentialClientImpl) client).getService())
                            .h1(
                                    callback,
                                    clearCredentialStateRequest,
                                    zzh.a());
                    return;
                }
                // The default sits between cases, but 2 and 4 are still matched first; any other
                // type lands here and sends a ServiceCallback over the zzmm target and source in a
                // Parcel with code 27.
                default: {
                    zzbl service = (zzmv) ((zzmw) client).getService();
                    ServiceCallback callback = new ServiceCallback((zzmm) target, source);
                    Parcel parcel = service.J1();
                    zzbn.c(parcel, callback);
                    service.K1(parcel, 27);
                    return;
                }
                case 2: {
                    // Type 2 mirrors type 0, sending a GetCredentialRequest to t1.
                    GetCredentialRequest getCredentialRequest =
                            (GetCredentialRequest) target;
                    Api api = InternalIdentityCredentialClient.l;
                    InternalIdentityCredentialClient$getCredential$1$callback$1 callback =
                            new InternalIdentityCredentialClient$getCredential$1$callback$1(
                                    source);
                    ((IIdentityCredentialService)
                                    ((IdentityCredentialClientImpl) client).getService())
                            .t1(
                                    callback,
                                    getCredentialRequest,
                                    zzh.a());
                    return;
                }
                case 4: {
                    int unused = zzmm.l;
                    ByteArrayCallback callback = new ByteArrayCallback(source);
                    zzbl service = (zzmv) ((zzmw) client).getService();
                    // Type 4 writes the callback and then the bytes returned by d() into the
                    // Parcel, in that order, before sending it with code 31.
                    byte[] bytes = ((zzog) target).d();
                    Parcel parcel = service.J1();
                    zzbn.c(parcel, callback);
                    parcel.writeByteArray(bytes);
                    service.K1(parcel, 31);
                    return;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as-is; the
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Type 6 stream constructor; setting writer here lets the write methods pass output.writer to
     * schemas so nested messages recurse into this instance.
     */
    public MessageFactoryDispatcher(ProtoOutputStream output) {
        this.type = 6;
        Charset charset = ProtoInternal.UTF_8;
        this.target = output;
        output.writer = this;
    }

    @Override
    public final void onComplete(Task task) {
        byte type = this.type;
        Object target = this.target;
        switch (type) {
            // Type 8 forwards the Task's outcome to a ListenableTask; cancellation is checked
            // before success because a cancelled Task is never successful.
            case 8:
                ListenableTask listenableTask = (ListenableTask) target;
                if (task.isCanceled()) {
                    listenableTask.cancel(false);
                    return;
                }
                if (task.isSuccessful()) {
                    listenableTask.set(task.getResult());
                    return;
                }
                Exception exception = task.getException();
                // A failed Task with no exception goes to ErrorReporter.report() and leaves
                // listenableTask uncompleted.
                if (exception != null) {
                    listenableTask.setException(exception);
                    return;
                } else {
                    ErrorReporter.report();
                    return;
                }
            default:
                PlayGamesAppShortcutsActivity playGamesAppShortcutsActivity =
                        (PlayGamesAppShortcutsActivity) target;
                // Any other type treats target as an activity: a successful Task's Intent is
                // launched with request code 1005000000, and a failure is logged and the activity
                // finished.
                if (task.isSuccessful()) {
                    playGamesAppShortcutsActivity.startActivityForResult((Intent) task.getResult(), 1005000000);
                    return;
                } else {
                    Log.e("PGShortcutsActivity", "Failed to access intent.", task.getException());
                    playGamesAppShortcutsActivity.finish();
                    return;
                }
        }
    }

    /**
     * Tries the two factories in array order and uses the first that supports cls, so index 0 wins
     * when both do; if neither does, ExceptionUtil.fail gets a message naming the class and null
     * is returned should fail return.
     */
    @Override
    public final ProtoRawInfo createSchema(Class cls) {
        for (int i = 0; i < 2; i++) {
            SchemaFactory factory = ((SchemaFactory[]) this.target)[i];
            if (factory.isSupported(cls)) {
                return factory.createSchema(cls);
            }
        }
        StringBuilder sb = new StringBuilder("No factory is available for message type: ");
        sb.append(cls.getName());
        ExceptionUtil.fail(sb.toString());
        return null;
    }

    @Override
    public final void c(String origin, String eventName, Bundle bundle) {
        zzli eventLogger = (zzli) this.target;
        // Only an empty or null origin is handled, passing auto, _err, the bundle, two true flags,
        // wall-clock time and elapsedRealtime to p; any other origin goes to Checks2.illegalState.
        if (TextUtils.isEmpty(origin)) {
            zzii state = eventLogger.a;
            // getClass() only makes a null k throw NullPointerException before the clock is read.
            state.k.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            state.k.getClass();
            eventLogger.p("auto", "_err", bundle, true, true, currentTimeMillis, SystemClock.elapsedRealtime());
            return;
        }
        Checks2.illegalState("Unexpected call on client side");
    }

    @Override
    public final boolean isSupported(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((SchemaFactory[]) this.target)[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final FutureResult call() {
        return FutureLauncher.launch(DirectContext.INSTANCE, (Callable) this.target);
    }


    /**
     * Same first-match scan over two factories as createSchema, for MessageInfoFactory.
     */
    @Override
    public final MessageInfo createMessageInfo(Class cls) {
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory factory = ((MessageInfoFactory[]) this.target)[i];
            if (factory.isMessageTypeSupported(cls)) {
                return factory.createMessageInfo(cls);
            }
        }
        StringBuilder sb = new StringBuilder("No factory is available for message type: ");
        sb.append(cls.getName());
        ExceptionUtil.fail(sb.toString());
        return null;
    }


    @Override
    public final boolean isMessageTypeSupported(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((MessageInfoFactory[]) this.target)[i].isMessageTypeSupported(cls)) {
                return true;
            }
        }
        return false;
    }


    public final void writeLengthDelimitedMessage(int fieldNumber, Object value, MessageSchema schema) {
        ProtoMessage message = (ProtoMessage) value;
        ProtoOutputStream output = (ProtoOutputStream) this.target;
        // The tag is the field number shifted left 3 with wire type 2, length-delimited; field 5
        // gives 5 << 3 | 2 = 42. The size precedes the body so a reader knows where the message
        // ends.
        output.writeUInt32NoTag((fieldNumber << 3) | 2);
        output.writeUInt32NoTag(message.getSerializedSize(schema));
        schema.writeTo(message, output.writer);
    }


    public final void writeGroupMessage(int fieldNumber, Object value, MessageSchema schema) {
        ProtoMessage message = (ProtoMessage) value;
        ProtoOutputStream output = (ProtoOutputStream) this.target;
        // Groups carry no length: wire type 3 opens the group and wire type 4 closes it, so the
        // end tag must follow the body with the same field number.
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }


    public final void writeMessageSetItem(int fieldNumber, Object value) {
        boolean isBytes = value instanceof ProtoBytes;
        ProtoOutputStream output = (ProtoOutputStream) this.target;
        // Item layout: 11 opens field 1 as a group (1 << 3 | 3), field 2 carries fieldNumber,
        // field 3 carries the payload, and 12 closes the group (1 << 3 | 4).
        if (isBytes) {
            ProtoBytes bytes = (ProtoBytes) value;
            output.writeUInt32NoTag(11);
            output.writeUInt32(2, fieldNumber);
            output.writeBytes(3, bytes);
            output.writeUInt32NoTag(12);
            return;
        }
        ProtoMessage message = (ProtoMessage) value;
        output.writeUInt32NoTag(11);
        output.writeUInt32(2, fieldNumber);
        // 26 tags field 3 with wire type 2 (3 << 3 | 2) ahead of the message, matching the field
        // number the bytes branch passes to writeBytes.
        output.writeUInt32NoTag(26);
        output.writeMessageNoTag(message);
        output.writeUInt32NoTag(12);
    }


    public final void writeMessageWithSchema(int fieldNumber, Object value, SerializationSchema schema) throws IOException {
        zzpv output = (zzpv) this.target;
        zzpa message = (zzpa) value;
        // Same order as writeLengthDelimitedMessage: fieldNumber and 2 go to v, message.b(schema)
        // goes to x, then the schema writes the body through this instance.
        output.v(fieldNumber, 2);
        output.x(message.b(schema));
        schema.writeTo(message, this);
    }


}
