/*
 * Returns the one shared GeneratedTypeSerializer instance.
 */
package unnamed;

public final class SerializerCompanion {
    public final Serializer serializer() {
        return GeneratedTypeSerializer.INSTANCE;
    }
}
