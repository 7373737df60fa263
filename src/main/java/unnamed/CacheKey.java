/*
 * Immutable key made of an index and a flag, equal only to another CacheKey holding the same pair.
 */
package unnamed;

public final class CacheKey {
   public final int index;
   public final boolean enabled;

   public CacheKey(int index, boolean enabled) {
      this.index = index;
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this != obj) {
         if (obj != null && CacheKey.class == obj.getClass()) {
            CacheKey other = (CacheKey)obj;
            if (this.index != other.index || this.enabled != other.enabled) {
               return false;
            }

            return true;
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Example: (2, true) hashes to 63 and (2, false) to 62, so keys with the same index but
      // different flags always hash differently.
      return this.index * 31 + (this.enabled ? 1 : 0);
   }
}
