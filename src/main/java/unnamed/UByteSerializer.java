/*
 * Serializes unsigned byte boxes as inline values under a descriptor named kotlin.UByte built over
 * the byte serializer. Each direction writes or reads the box's underlying signed byte.
 */
package unnamed;

public final class UByteSerializer implements Serializer
{
    public static final UByteSerializer INSTANCE;
    public static final InlineDescriptor descriptor;
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        // A null decoder throws NullPointerException here.
        decoder.getClass();
        return new UByteBox(decoder.decodeInline(UByteSerializer.descriptor).decodeByte());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return UByteSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        // Only UByteBox values are accepted; any other object throws ClassCastException on this
        // cast.
        final byte value = ((UByteBox)obj).data;
        encoder.getClass();
        encoder.encodeInline(UByteSerializer.descriptor).encodeByte(value);
    }
    
    static {
        INSTANCE = new UByteSerializer();
        descriptor = BarcodeWriterBase.createSpan(ByteSerializer.INSTANCE, "kotlin.UByte");
    }
}
