/*
 * Serializes short arrays wrapped in ShortArrayBox, with UShortType.SERIALIZER as the element
 * serializer and one shared INSTANCE. Decoding fills a ShortBufferBuilder: toBuilder seeds it from
 * an existing box, and readElement appends one decoded short per call. writeContent encodes each
 * element through a per-index writer.
 */
package unnamed;

public final class ShortArrayCodec extends ArraySerializerBase {

    public static final ShortArrayCodec INSTANCE;

    static {
        ShortArrayCodec shortArrayCodec = new ShortArrayCodec(UShortType.SERIALIZER);
        INSTANCE = shortArrayCodec;
    }

    public ShortArrayCodec(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object collection) {
        ShortArrayBox array = (ShortArrayBox) collection;
        int length = array.values.length;
        return length;
    }

    @Override
    public final void readElement(ValueAccessor decoder, int index, Object builder) {
        ShortBufferBuilder shortArrayBuilder = (ShortBufferBuilder) builder;
        Primitive elementValue = decoder.readBytes(this.descriptor, index);
        short element = elementValue.readShort();
        shortArrayBuilder.getClass();
        // Capacity is ensured before the write. The element lands at the old size, so elements are
        // stored in call order, not by index.
        ArrayBuilderBase.ensureCapacityDefault(shortArrayBuilder);
        int position = shortArrayBuilder.size;
        shortArrayBuilder.size = position + 1;
        shortArrayBuilder.buffer[position] = element;
    }

    @Override
    public final Object toBuilder(Object arg0) {
    	short[] shortArr = ((ShortArrayBox) arg0).values;
        ShortBufferBuilder builder = new ShortBufferBuilder();
        // The builder starts from the box's own array, with size set to its length, so later
        // appends follow the existing values.
        builder.buffer = shortArr;
        builder.size = shortArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new ShortArrayBox(new short[0]);
    }

    @Override
    public final void writeContent(ValueWriter encoder, Object collection, int size) {
        short[] shortArray = ((ShortArrayBox) collection).values;
        // Only the first size entries are written; a size above the array length makes the read
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            encoder.elementWriter(descriptor, i).writeShort(shortArray[i]);
        }
    }

}
