/*
 * Failure result whose output data is always the empty WorkData. Equality, hashing and text all
 * derive from that one field.
 */
package unnamed;

public final class FailureResult2 extends WorkResult {
   public final WorkData outputData = WorkData.EMPTY;

   public FailureResult2() {
   }

   @Override
   public final boolean equals(java.lang.Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && FailureResult2.class == obj.getClass()) {
         FailureResult2 other = (FailureResult2)obj;
         return this.outputData.equals(other.outputData);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The class name's hash seeds the value, so a result of another class with equal data gets a
      // different hash.
      return FailureResult2.class.getName().hashCode() * 31 + this.outputData.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Failure {mOutputData=");
      builder.append(this.outputData);
      builder.append('}');
      return builder.toString();
   }
}
