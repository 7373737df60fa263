/*
 * Shared singletons, one per kind byte from 0 to 4, that serve as suppliers: supply() switches on
 * the kind and returns a value read from a static holder in the measurement library. The support
 * check answers false for every type and resolve() throws whenever called, so these objects only
 * produce values through supply().
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzajm;
import com.google.android.gms.internal.measurement.zzajn;
import com.google.android.gms.internal.measurement.zzakb;
import com.google.android.gms.internal.measurement.zzakn;
import com.google.android.gms.internal.measurement.zzako;
import com.google.android.gms.measurement.internal.zzgo;

import java.util.List;

public final class ConstantSupplier2 implements SupportCheck, ResolverInterface, SupplierInterface {
   public static final ConstantSupplier2 CONFIG_LIST = new ConstantSupplier2((byte)0);
   public static final ConstantSupplier2 INT_CONFIG = new ConstantSupplier2((byte)1);
   public static final ConstantSupplier2 LIST_CONFIG = new ConstantSupplier2((byte)2);
   public static final ConstantSupplier2 PROTO_CONFIG = new ConstantSupplier2((byte)3);
   public static final ConstantSupplier2 PROTO_LIST_CONFIG = new ConstantSupplier2((byte)4);
   /**
    * Selects the branch in supply(); 0 to 3 each have a case, and 4 or any other value takes the
    * default branch.
    */
   public final byte kind;

   public ConstantSupplier2(byte kind) {
      this.kind = kind;
   }

   @Override
   public final boolean supports(Class type) {
      return false;
   }

   @Override
   public final ProtoRawInfo resolve(Class type) {
      throw new IllegalStateException("This should never be called.");
   }

   @Override
   public final Object supply() {
      switch (this.kind) {
         case 0: {
            List flags = zzgo.a;
            return zzaio.b.get().l();
         }
         case 1: {
            List flags = zzgo.a;
            return (int)zzakb.b.get().L();
         }
         case 2: {
            List flags = zzgo.a;
            return zzaio.b.get().I();
         }
         case 3: {
            List flags = zzgo.a;
            // The held object is cast to zzajn before the call, so a holder of another type would
            // throw ClassCastException.
            return ((zzajn)zzajm.b.a.a).K();
         }
         // PROTO_LIST_CONFIG, kind 4, reaches this branch.
         default: {
            List flags = zzgo.a;
            return ((zzako)zzakn.b.a.a).zzb();
         }
      }
   }
}
