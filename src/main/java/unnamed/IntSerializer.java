/*
 * Singleton serializer for Int values: deserialize reads one int from the Decoder and boxes it,
 * and serialize unboxes any Number and writes it with encodeInt; both use the kotlin.Int
 * descriptor.
 */
package unnamed;

public final class IntSerializer implements Serializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Int", PrimitiveKind.INT);

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // intValue narrows wider numbers, so 3000000000L is written as -1294967296.
        int intValue = ((Number) obj).intValue();
        encoder.getClass();
        encoder.encodeInt(intValue);
    }
}
