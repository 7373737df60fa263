/*
 * Immutable holder for one String value fixed at construction.
 */
package unnamed;

public final class NamedValue2 {
   public final String value;

   public NamedValue2(String value) {
      this.value = value;
   }
}
