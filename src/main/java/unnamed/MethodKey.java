/*
 * Pairs a byte id with a reflected method and makes the method accessible on construction. Two
 * keys are equal when the id and the method name match.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
   public final byte id;
   public final Method method;

   public MethodKey(int id, Method method) {
      // The id is truncated to a byte, so ids 1 and 257 compare equal.
      this.id = (byte)id;
      this.method = method;
      method.setAccessible(true);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(other instanceof MethodKey) {
            MethodKey key = (MethodKey)other;
            if(this.id == key.id) {
               // Only names are compared, so overloads with the same id and name are equal.
               result = this.method.getName().equals(key.method.getName());
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.method.getName().hashCode() + 31 * this.id;
   }
}
