/*
 * Serializes extension field values in the protocol-buffer wire format and manages a sorted field
 * map that can be frozen. writeField writes a tag and then the value encoding chosen by the field
 * type's ordinal. makeImmutable freezes nested message values and then the map, guarded by the
 * immutable flag so repeat calls return at once. equals and hashCode depend only on the field map,
 * and clone yields a copy only for an empty map.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ExtensionMessage {
    public static final int EMPTY_TAG = 0;
    /**
     * Set only when makeImmutable runs to its end; later calls then return at once, as the second
     * call in the int constructor does.
     */
    public boolean immutable;

    public final SortedFieldMap fieldSet;

    static {
        // builds an immutable instance; the result is not kept
        new ExtensionMessage(0);
    }

    public static void writeField(CodedWriter output, FieldType type, int number, Object obj) throws IOException {
        // Groups are not length-prefixed: the body sits between a start tag of wire type 3 and an
        // end tag of wire type 4 with the same field number.
        if (type == FieldType.GROUP) {
            androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) obj;
            output.writeTag(number, 3);
            message.b(output);
            output.writeTag(number, 4);

            return;
        }
        // Every other type writes one tag with its own wire type, then the value below without a
        // tag.
        output.writeTag(number, type.wireType);

        switch (type.ordinal()) {
            case 0:
                // Doubles and floats are written as their raw IEEE bit patterns, so NaN payloads
                // are kept.
                output.writeFixed64NoTag(Double.doubleToRawLongBits(((Double) obj).doubleValue()));
                return;
            case 1:
                output.writeFixed32NoTag(Float.floatToRawIntBits(((Float) obj).floatValue()));
                return;
            case 2:
                output.writeUInt64NoTag(((Long) obj).longValue());
                return;
            case 3:
                output.writeUInt64NoTag(((Long) obj).longValue());
                return;
            case 4:
                output.writeInt32NoTag(((Integer) obj).intValue());
                return;
            case 5:
                output.writeFixed64NoTag(((Long) obj).longValue());
                return;
            case 6:
                output.writeFixed32NoTag(((Integer) obj).intValue());
                return;
            case 7:
                output.writeRawByte(((Boolean) obj).booleanValue() ? (byte) 1 : (byte) 0);
                return;
            case 8:
                // This type accepts either a prepared byte chunk or a String; any other object
                // fails the String cast.
                if (obj instanceof ByteChunk) {
                    output.writeBytesNoTag((ByteChunk) obj);
                    return;
                } else {
                    output.writeStringNoTag((String) obj);
                    return;
                }
            case 9:
                ((androidx.datastore.preferences.protobuf.a) obj).b(output);
                return;
            case 10:
                // The serialized size from a(null) goes first, then the body, so a reader can skip
                // the whole field.
                androidx.datastore.preferences.protobuf.a lengthPrefixed = (androidx.datastore.preferences.protobuf.a) obj;
                output.writeUInt32NoTag(((androidx.datastore.preferences.protobuf.e) lengthPrefixed).a(null));
                lengthPrefixed.b(output);
                return;
            case 11:
                if (obj instanceof ByteChunk) {
                    output.writeBytesNoTag((ByteChunk) obj);
                    return;
                } else {
                    // A raw array gets the same layout as a chunk: a varint length, then the
                    // bytes, e.g. three bytes give length 3 followed by those bytes.
                    byte[] bytes = (byte[]) obj;
                    int length = bytes.length;
                    output.writeUInt32NoTag(length);
                    output.writeRawBytes(bytes, 0, length);
                    return;
                }
            case 12:
                output.writeUInt32NoTag(((Integer) obj).intValue());
                return;
            case 13:
                int intValue = ((Integer) obj).intValue();
                output.writeInt32NoTag(intValue);
                return;
            case 14:
                int intValue2 = ((Integer) obj).intValue();
                output.writeFixed32NoTag(intValue2);
                return;
            case 15:
                long longValue = ((Long) obj).longValue();
                output.writeFixed64NoTag(longValue);
                return;
            case 16:
                int intValue3 = ((Integer) obj).intValue();
                // Zigzag encoding maps 0 to 0, -1 to 1, 1 to 2 and -2 to 3, so small negative
                // numbers stay short as varints; the 64-bit case below shifts by 63 instead.
                output.writeUInt32NoTag((intValue3 << 1) ^ (intValue3 >> 31));
                return;
            case 17:
                long longValue2 = ((Long) obj).longValue();
                output.writeUInt64NoTag((longValue2 << 1) ^ (longValue2 >> 63));
                return;
            default:
                return;
        }
    }

    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        SortedFieldMap fieldSet = this.fieldSet;
        int size = fieldSet.entries.size();
        // Only the sorted entries are walked; each value that is a message is frozen through its
        // schema from the registry and then h() is called on it.
        for (int i = 0; i < size; i++) {
            Map.Entry entry = fieldSet.entryAt(i);
            if (entry.getValue() instanceof androidx.datastore.preferences.protobuf.e) {
                androidx.datastore.preferences.protobuf.e message = (androidx.datastore.preferences.protobuf.e) entry.getValue();
                message.getClass();
                SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
                schemaRegistry.getClass();
                schemaRegistry.schemaFor(message.getClass()).makeImmutable(message);
                message.h();
            }
        }
        // With any entry present, reportUnsupported runs and the method returns before either
        // immutable flag is set, so only an empty map gets frozen.
        if (!fieldSet.immutable) {
            if (fieldSet.entries.size() > 0) {
                Map.Entry first = fieldSet.entryAt(0);
                first.getKey().getClass();
                Assertions.reportUnsupported();
                return;
            }
            Iterator it = fieldSet.overflowEntries().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                entry.getKey().getClass();
                Assertions.reportUnsupported();
                return;
            }
        }
        if (!fieldSet.immutable) {
            // Empty overflow maps are swapped for the shared empty map and others wrapped as
            // unmodifiable, so later writes through them throw.
            fieldSet.overflow = fieldSet.overflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldSet.overflow);
            fieldSet.descendingOverflow = fieldSet.descendingOverflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldSet.descendingOverflow);
            fieldSet.immutable = true;
        }
        this.immutable = true;
    }

    @Override
    public final Object clone() {
        ExtensionMessage builder = new ExtensionMessage();
        SortedFieldMap fieldSet = this.fieldSet;
        // A null key throws a NullPointerException through throw null; any other key reports
        // unsupported and returns null instead of a copy.
        if (fieldSet.entries.size() <= 0) {
            Iterator it = fieldSet.overflowEntries().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (entry.getKey() == null) {
                    entry.getValue();
                    throw null;
                }
                Assertions.reportUnsupported();


                return null;
            }
            return builder;
        }
        Map.Entry first = fieldSet.entryAt(0);
        if (first.getKey() == null) {
            first.getValue();
            throw null;
        }
        Assertions.reportUnsupported();
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtensionMessage)) {
            return false;
        }
        // The immutable flag plays no part, so a frozen and an unfrozen instance with equal maps
        // are equal.
        return this.fieldSet.equals(((ExtensionMessage) obj).fieldSet);
    }

    @Override
    public final int hashCode() {
        return this.fieldSet.hashCode();
    }

    public ExtensionMessage(int unused) {
        this.fieldSet = SortedFieldMap.create();
        makeImmutable();
        makeImmutable();
    }

    public ExtensionMessage() {
        this.fieldSet = SortedFieldMap.create();
    }
}
