/*
 * Value holder for a size stored as a byte. The int argument is truncated to its low 8 bits, e.g.
 * 200 becomes -56.
 */
package unnamed;

public final class SizeDp {
   public final byte sizeInDp;

   public SizeDp(int sizeInDp) {
      this.sizeInDp = (byte) sizeInDp;
   }

   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof SizeDp && this.sizeInDp == ((SizeDp) other).sizeInDp;
   }

   @Override
   public int hashCode() {
      // The constant 5.0F adds the same amount to every hash, so equal sizes always hash equally.
      return Integer.hashCode(this.sizeInDp) * 31 + Float.hashCode(5.0F);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("Size(sizeInDp=").append(this.sizeInDp).append(", mass=");
      float mass = 5.0F;
      return builder.append(mass).append(')').toString();
   }
}
