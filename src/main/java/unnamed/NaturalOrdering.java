/*
 * Singleton ordering that compares values with their own compareTo and rejects nulls. Its reverse
 * is the reverse-ordering singleton.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzcs;

import java.io.Serializable;

public final class NaturalOrdering extends zzcs implements Serializable {
   public static final NaturalOrdering INSTANCE = new NaturalOrdering();

   @Override
   public final int compare(Object first, Object second) {
      Comparable left = (Comparable)first;
      Comparable right = (Comparable)second;
      // Both null checks run before the comparison, so a null on either side throws
      // NullPointerException.
      left.getClass();
      right.getClass();
      return left.compareTo(right);
   }

   @Override
   public final zzcs d() {
      return ReverseOrdering.INSTANCE;
   }

   @Override
   public final String toString() {
      return "Ordering.natural()";
   }
}
