/*
 * Serializes a single byte through the Encoder and Decoder pair. It exposes one shared instance
 * and a primitive descriptor of kind BYTE that identifies the value's format.
 */
package unnamed;

public final class ByteSerializer implements Serializer {
    public static final ByteSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKind.BYTE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeByte();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and narrowed to a byte, so 300 is written as 44. A value that is
        // not a Number throws ClassCastException.
        byte byteValue = ((Number) value).byteValue();
        encoder.encodeByte(byteValue);
    }

    static {
        ByteSerializer instance = new ByteSerializer();
        INSTANCE = instance;
    }
}
