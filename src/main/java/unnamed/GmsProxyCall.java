/*
 * One class fills three roles: a binder-to-interface factory, a remote call on a games client, and
 * a value provider. Three shared instances exist for type bytes 1, 3 and 4, and only getValue
 * looks at the type. merge is a static helper that combines two MutableFieldMaps. When the first
 * map is not mutable, merge writes into a new object instead of that map.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.internal.zzai;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzakb;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.AbstractMap;
import java.util.List;

public final class GmsProxyCall implements BinderInterfaceFactory, RemoteCall, ValueProvider {
    public static final GmsProxyCall TYPE_GAMES = new GmsProxyCall((byte) 1);
    public static final GmsProxyCall TYPE_MEASUREMENT = new GmsProxyCall((byte) 3);
    public static final GmsProxyCall TYPE_CONFIG = new GmsProxyCall((byte) 4);
    public final byte type;

    public GmsProxyCall(byte b) {
        this.type = b;
    }

    /**
     * Returns obj unchanged when obj2 is empty. Otherwise a target not marked mutable is replaced:
     * by a fresh map if it is empty, or by a new map constructed from it and flagged mutable.
     * putAll therefore never writes into the non-mutable original object.
     */
    public static final MutableFieldMap merge(Object obj, Object obj2) {
        MutableFieldMap target = (MutableFieldMap) obj;
        AbstractMap abstractMap = (MutableFieldMap) obj2;
        if (!abstractMap.isEmpty()) {
            if (!target.isMutable) {
                if (target.isEmpty()) {
                    target = new MutableFieldMap();
                } else {
                    target = new MutableFieldMap(target);
                    target.isMutable = true;
                }
            }
            target.ensureMutable();
            if (!abstractMap.isEmpty()) {
                target.putAll(abstractMap);
            }
        }
        return target;
    }

    @Override
    public final Object asInterface(IBinder iBinder) {
        int stubVersion = BinderStub.stubVersion;
        if (iBinder == null) {
            return null;
        }
        // A null binder yields null. A local object already implementing HsdpService is returned
        // directly; any other binder is wrapped in a proxy bound to the same interface descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
        return queryLocalInterface instanceof HsdpService ? (HsdpService) queryLocalInterface : new HsdpServiceProxy(iBinder, "com.google.android.play.core.hsdp.protocol.IHsdpService");
    }

    @Override
    public final void j(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        // Anything thrown by the cast or the service call, checked or not, is rethrown through
        // sneakyThrow without wrapping.
        try {
            zzai client = (zzai) anyClient;
            // getClass() throws NullPointerException right here when anyClient is null.
            client.getClass();
            try {
                ((zzao) ((BaseGmsClient) client).getService()).j(new TaskCallback(taskCompletionSource));
            } catch (SecurityException unused) {
                // A SecurityException from the service is reported to the task through
                // GamesStatusUtils instead of propagating.
                GamesStatusUtils.a(taskCompletionSource);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object getValue() {
        // Type 1 returns a value obtained through zzakb, type 3 a zzaio value cast to int, and
        // every other type, including 4, a different zzaio value cast to int.
        switch (this.type) {
            case 1: {
                List flags = zzgo.a;
                return zzakb.b.get().K();
            }
            case 3: {
                List flags = zzgo.a;
                return Integer.valueOf((int) zzaio.b.get().m0());
            }
            default: {
                List flags = zzgo.a;
                return Integer.valueOf((int) zzaio.b.get().s0());
            }
        }
    }

    // Lets checked exceptions from the service call pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred at the call site, the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
