/*
 * Adapts boolean arrays to PrimitiveCoder through a shared INSTANCE built on
 * BooleanElementSerializer.INSTANCE. sizeOf reports the array length, and readElement reads the
 * boolean at index i and appends it to a BooleanArrayBuilder.
 */
package unnamed;

public final class BooleanArraySerializer extends PrimitiveCoder {
    public static final BooleanArraySerializer INSTANCE;

    static {
        INSTANCE = new BooleanArraySerializer(BooleanElementSerializer.INSTANCE);
    }

    public BooleanArraySerializer(Serializer serializer) {
        super(serializer);
    }

    @Override
    public final int sizeOf(Object obj) {
        boolean[] values = (boolean[])obj;
        // The getClass call makes a null argument fail here with a NullPointerException.
        values.getClass();
        return values.length;
    }

    @Override
    public final void readElement(ValueAccessor value, int i, Object obj) {
        BooleanArrayBuilder builder = (BooleanArrayBuilder)obj;
        builder.getClass();
        boolean element = value.readBoolean(this.descriptor, i);
        // Called before the write so that the buffer has a slot at position.
        Counter.ensureCapacity(builder);
        builder.buffer[builder.position] = element;
        ++builder.position;
    }
}
