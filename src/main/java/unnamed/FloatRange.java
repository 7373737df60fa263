/*
 * Float interval from start to end, exposed as boxed Comparable bounds through the range
 * interface. A range whose start exceeds its end counts as empty, and all empty ranges compare
 * equal and share one hash code.
 */
package unnamed;

public final class FloatRange implements ComparableRange {
   public final float end;
   public final float start;

   public FloatRange(float start, float end) {
      this.start = start;
      this.end = end;
   }

   /**
    * Compares two boxed numbers by their float values; both must be Number instances or the cast
    * throws.
    */
   public final boolean lessThanOrEqual(Comparable first, Comparable second) {
      return ((Number)first).floatValue() <= ((Number)second).floatValue();
   }

   @Override
   public final Comparable getStart() {
      return Float.valueOf(this.start);
   }

   @Override
   public final Comparable getEnd() {
      return Float.valueOf(this.end);
   }

   @Override
   public final boolean equals(Object other) {
      boolean isRange = other instanceof FloatRange;
      boolean equal = true;
      boolean result;
      if(isRange) {
         // Two empty ranges are equal whatever their bounds, so 3..1 equals 5..2. Otherwise both
         // bounds must match exactly.
         if(!this.isEmpty() || !((FloatRange)other).isEmpty()) {
            FloatRange range = (FloatRange)other;
            if(this.start != range.start || this.end != range.end) {
               result = false;
               return result;
            }
         }
      } else {
         equal = false;
      }

      result = equal;
      return result;
   }

   @Override
   public final int hashCode() {
      // -1 keeps hashing consistent with equals: every empty range hashes alike.
      if(this.isEmpty()) {
         return -1;
      } else {
         int startHash = Float.hashCode(this.start) * 31;
         return Float.hashCode(this.end) + startHash;
      }
   }

   @Override
   public final boolean isEmpty() {
      boolean empty;
      // A NaN bound makes start <= end false, so such a range is empty.
      if(this.start <= this.end) {
         empty = false;
      } else {
         empty = true;
      }

      return empty;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.start);
      builder.append("..");
      builder.append(this.end);
      return builder.toString();
   }
}
