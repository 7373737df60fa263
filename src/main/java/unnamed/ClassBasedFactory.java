/*
 * ClassFactory for keyClass; the superclass constructor may throw NoSuchMethodException.
 */
package unnamed;

public final class ClassBasedFactory extends ClassFactory {
   public ClassBasedFactory(Class keyClass) throws NoSuchMethodException {
      super(keyClass);
   }
}
