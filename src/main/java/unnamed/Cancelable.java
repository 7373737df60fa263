/*
 * Declares the callbacks an encoder uses to write one element of a structure at a time, each keyed
 * by a descriptor or target plus the element's index, with finish closing the structure.
 */
package unnamed;

public interface Cancelable {
    Encoder inlineEncoder(MessageTarget messageTarget, int i);

    /**
     * Rejects a null descriptor by dereferencing it, then reports every descriptor as supported
     * unless an implementation overrides this.
     */
    default boolean supports(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        return true;
    }

    void writeGroupStart(int i, int i2, SerialDescriptor serialDescriptor);

    void writeChar(MessageTarget messageTarget, int i, char b);

    void writeFloat(SerialDescriptor serialDescriptor, int i, float f);

    void finish(SerialDescriptor sd);

    void writeLong(SerialDescriptor serialDescriptor, int i, long j);

    void writeBoolean(SerialDescriptor serialDescriptor, int i, boolean b);

    void writeObjectField(SerialDescriptor serialDescriptor, int i, Serializer serializer, Object obj);

    void writeDouble(SerialDescriptor serialDescriptor, int i, double d);

    void writeByte(MessageTarget messageTarget, int i, byte b);

    void writeShort(MessageTarget messageTarget, int i, short s);

    void writeString(SerialDescriptor serialDescriptor, int i, String str);

    void writeMessageField(SerialDescriptor serialDescriptor, int i, Serializer serializer, Object obj);
}
