/*
 * Lists signature encodings with their numbers. getNumber returns that number, except that
 * UNRECOGNIZED goes to ErrorUtils.throwIllegalArgument and yields 0 only if that call returns.
 */
package unnamed;

public enum SignatureEncoding implements ProtoEnum {
   UNKNOWN_ENCODING(0),
   IEEE_P1363(1),
   DER(2),
   UNRECOGNIZED(-1);

   public final int value;

   private SignatureEncoding(int value) {
      this.value = value;
   }

   public final int getNumber() {
      if (this != UNRECOGNIZED) {
         return this.value;
      } else {
         ErrorUtils.throwIllegalArgument("Can't get the number of an unknown enum value.");
         return 0;
      }
   }
}
