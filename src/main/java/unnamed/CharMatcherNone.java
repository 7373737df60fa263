/*
 * A shared singleton matcher whose only behavior shown here is its toString text.
 */
package unnamed;

public final class CharMatcherNone extends BaseCharMatcher {
   public static final CharMatcherNone INSTANCE = new CharMatcherNone();

   @Override
   public final String toString() {
      return "CharMatcher.none()";
   }
}
