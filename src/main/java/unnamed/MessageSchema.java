/*
 * Defines the operations a per-type schema performs on message objects passed to it: creating an
 * instance, merging it from another message, a byte range or a reader, freezing it, checking
 * whether it is initialized, and sizing, hashing, comparing and writing it.
 */
package unnamed;

public interface MessageSchema {
    void mergeFields(Object target, Object source);

    void makeImmutable(Object target);

    boolean isInitialized(Object target);

    Object newInstance();

    void mergeFromBytes(Object target, byte[] data, int startPos, int endPos, ParseRegisters registry);
    void mergeFromReader(Object target, com.google.protobuf.d reader, ExtensionRegistry registry);

    int getSerializedSize(com.google.protobuf.e message);

    int getHashCode(com.google.protobuf.e message);

    boolean equalsMessages(com.google.protobuf.e first, com.google.protobuf.e second);

    void writeTo(Object message, MessageWriter writer);
}
