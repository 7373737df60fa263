/*
 * Returns the single ValueHolderSerializer instance as a TypeSerializer.
 */
package unnamed;

public final class SerializerAccess {
   public final TypeSerializer serializer() {
      return ValueHolderSerializer.INSTANCE;
   }
}
