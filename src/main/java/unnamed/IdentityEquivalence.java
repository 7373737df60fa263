/*
 * Serializable singleton equivalence that hashes with System.identityHashCode. readResolve swaps
 * any deserialized copy for INSTANCE, so one instance remains.
 */
package unnamed;

import java.io.Serializable;

public final class IdentityEquivalence extends EquivalenceBase implements Serializable {
   public static final IdentityEquivalence INSTANCE = new IdentityEquivalence();

   @Override
   public final boolean doEquivalent(Object a, Object b) {
      return false;
   }

   @Override
   public final int doHash(Object o) {
      return System.identityHashCode(o);
   }

   private Object readResolve() {
      return INSTANCE;
   }

   public IdentityEquivalence() {
      super(0);
   }
}
