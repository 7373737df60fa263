/*
 * Singleton serializer for Kotlin Short values. It pairs a primitive descriptor named kotlin.Short
 * with decoder.p for reading and encoder.v for writing.
 */
package unnamed;

public final class ShortSerializer implements Serializer
{
    public static final ShortSerializer a;
    public static final PrimitiveSerialDescriptor b;
    
    static {
        a = new ShortSerializer();
        b = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.n);
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        decoder.getClass();
        return decoder.p();
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return ShortSerializer.b;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // Any Number is accepted and narrowed with shortValue, so out-of-range values wrap; for
        // example, the int 40000 becomes -25536.
        final short shortValue = ((Number)o).shortValue();
        encoder.getClass();
        encoder.v(shortValue);
    }
}
