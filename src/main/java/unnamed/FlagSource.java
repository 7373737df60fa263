/*
 * Base flag whose isEnabled returns false unless a subclass overrides it.
 */
package unnamed;

public abstract class FlagSource {
   public boolean isEnabled() {
      return false;
   }
}
