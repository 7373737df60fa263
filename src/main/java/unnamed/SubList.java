/*
 * Window of length elements over a parent zzj, starting at offset. get and subList add offset to
 * their indices before asking the parent, and g and f return the parent's g plus offset, and plus
 * offset and length. For offset 3 and length 4, get(2) returns parent element 5.
 */
package unnamed;

import com.google.android.gms.internal.identity_googleid.zza;
import com.google.android.gms.internal.identity_googleid.zzj;

public final class SubList extends zzj {
   public final zzj parent;
   public final transient int offset;
   public final transient int length;

   @Override
   public final int f() {
      return this.parent.g() + this.offset + this.length;
   }

   @Override
   public final int g() {
      return this.parent.g() + this.offset;
   }

   @Override
   public final Object get(int index) {
      zza.a(index, this.length);
      return this.parent.get(index + this.offset);
   }

   @Override
   public final Object[] i() {
      return this.parent.i();
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final zzj subList(int fromIndex, int toIndex) {
      // The new view is requested from the parent with shifted bounds, not layered on this one.
      zza.b(fromIndex, toIndex, this.length);
      zzj parent = this.parent;
      int offset = this.offset;
      return parent.subList(fromIndex + offset, toIndex + offset);
   }

   public SubList(zzj parent, int offset, int length) {
      super();
      this.parent = parent;
      this.offset = offset;
      this.length = length;
   }
}
