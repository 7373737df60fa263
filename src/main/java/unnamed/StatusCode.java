/*
 * Status values with fixed numbers; UNRECOGNIZED carries -1, but getNumber refuses to return it.
 */
package unnamed;

public enum StatusCode implements NumberedEnum {
   UNKNOWN_STATUS(0),
   ENABLED(1),
   DISABLED(2),
   DESTROYED(3),
   UNRECOGNIZED(-1);

   public final int number;

   private StatusCode(int number) {
      this.number = number;
   }

   public final int getNumber() {
      int result;
      if(this != UNRECOGNIZED) {
         result = this.number;
      } else {
         // Reports an argument failure; the 0 after it applies only if failArgument returns.
         Checks2.failArgument("Can\'t get the number of an unknown enum value.");
         result = 0;
      }

      return result;
   }
}
