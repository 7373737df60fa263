/*
 * Sizes and writes one map entry as a pair of elements, the key under field number 1 and the value
 * under field number 2, using the key and value types stored in the EntryMetadata.
 */
package unnamed;

public final class MapEntryHelper {
    public final EntryMetadata entryLite;

    public MapEntryHelper(FieldType keyType, FieldType valueType, DefaultInstance defaultInstance) {
        entryLite = new EntryMetadata(keyType, valueType, defaultInstance, (byte) 11);
    }

    public static int computeSerializedSize(EntryMetadata metadata, Object key, Object value) {
        FieldType keyType = (FieldType) metadata.keyType;
        FieldType valueType = (FieldType) metadata.valueType;
        int keySize = ElementCodec.computeElementSize(keyType, 1, key);
        return ElementCodec.computeElementSize(valueType, 2, value) + keySize;
    }

    public static void writeTo(CodedOutput output, EntryMetadata metadata, Object key, Object value) {
        // The key is written before the value, matching the field numbers used in
        // computeSerializedSize.
        ElementCodec.writeElement(output, (FieldType) metadata.keyType, 1, key);
        ElementCodec.writeElement(output, (FieldType) metadata.valueType, 2, value);
    }
}
