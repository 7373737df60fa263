/*
 * Five shared suppliers, each fixed to one kind, read a fresh value from measurement flag objects
 * on every get() call. Kinds 0 and 3 return the flag value itself, kinds 1 and 2 return an
 * Integer, and any other kind returns a Boolean.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzaix;
import com.google.android.gms.internal.measurement.zzaiy;
import com.google.android.gms.internal.measurement.zzakk;
import com.google.android.gms.internal.measurement.zzakl;
import com.google.android.gms.measurement.internal.zzgo;

import java.util.List;

public final class ConstantSupplier implements ValueSupplier {
    /**
     * One shared instance for each kind from 0 to 4. The kind alone decides what get() returns.
     */
    public static final ConstantSupplier firstSupplier = new ConstantSupplier((byte) 0);
    public static final ConstantSupplier secondSupplier = new ConstantSupplier((byte) 1);
    public static final ConstantSupplier thirdSupplier = new ConstantSupplier((byte) 2);
    public static final ConstantSupplier fourthSupplier = new ConstantSupplier((byte) 3);
    public static final ConstantSupplier fifthSupplier = new ConstantSupplier((byte) 4);
    public final byte kind;

    public ConstantSupplier(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        // The value is looked up again on every call and never cached here.
        switch (this.kind) {
            case 0:
                List list = zzgo.a;
                return zzaio.b.get().A();
            case 1:
                List list2 = zzgo.a;
                // Kinds 1 and 2 narrow the read value to int with the cast and then box it as an
                // Integer.
                return Integer.valueOf((int) zzaio.b.get().L());
            case 2:
                List list3 = zzgo.a;
                return Integer.valueOf((int) zzaio.b.get().d0());
            case 3:
                List list4 = zzgo.a;
                return ((zzaiy) zzaix.b.a.a).K();
            // Any kind outside 0 to 3, including fifthSupplier's 4, lands here.
            default:
                return Boolean.valueOf(((zzakl) zzakk.b.a.a).zzb());
        }
    }
}
