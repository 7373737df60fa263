/*
 * Result with a success flag and an optional error. POSITIVE and NEGATIVE are shared instances
 * with no error. They are created only when FutureBase.GENERATE_CANCELLATION_CAUSES is false and
 * are left null otherwise.
 */
package unnamed;

public final class Outcome {
   public static Outcome POSITIVE;
   public static Outcome NEGATIVE;
   public final boolean success;
   public final RuntimeException error;

   public Outcome(boolean successIn, RuntimeException errorIn) {
      this.success = successIn;
      this.error = errorIn;
   }

   static {
      if (FutureBase.GENERATE_CANCELLATION_CAUSES) {
         POSITIVE = null;
         NEGATIVE = null;
      } else {
         POSITIVE = new Outcome(true, null);
         NEGATIVE = new Outcome(false, null);
      }
   }
}
