/*
 * Declares typed reads for boolean, numeric, char, String and inline values, each taking a
 * descriptor and an int index. Two serializable reads also take a ValueDeserializer and a previous
 * value. The char, byte, short and inline reads take a CompactDescriptor and the rest take an
 * ElementDescriptor. It also declares nextElementIndex and endStructure over an ElementDescriptor,
 * plus getSchema returning a SerializersRegistry.
 */
package unnamed;

public interface ValueAccessor {
    boolean readBooleanElement(ElementDescriptor descriptor, int index);

    double readDoubleElement(ElementDescriptor descriptor, int index);

    SerializersRegistry getSchema();

    void endStructure(ElementDescriptor descriptor);

    ValueDecoder readInlineElement(CompactDescriptor descriptor, int index);

    char readCharElement(CompactDescriptor descriptor, int index);

    byte readByteElement(CompactDescriptor descriptor, int index);

    String readStringElement(ElementDescriptor descriptor, int index);

    int readIntElement(ElementDescriptor descriptor, int index);

    /**
     * The plain and nullable serializable reads share one parameter list and differ only in name.
     */
    Object readSerializableElement(ElementDescriptor descriptor, int index, ValueDeserializer deserializer, Object previousValue);

    long readLongElement(ElementDescriptor descriptor, int index);

    float readFloatElement(ElementDescriptor descriptor, int index);

    int nextElementIndex(ElementDescriptor descriptor);

    short readShortElement(CompactDescriptor descriptor, int index);

    Object readNullableSerializableElement(ElementDescriptor descriptor, int index, ValueDeserializer deserializer, Object previousValue);
}
