/*
 * Decodes typed values from a ByteReader. readValue switches on a one-byte type code the caller
 * has already read, and objects, maps and lists read each nested type byte themselves before
 * recursing. readString and readMap are shared building blocks, and initialCapacity caps
 * preallocation at the bytes left.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class Amf0Decoder extends AbstractAndroidBackend {
    public long timestamp;
    public long[] sizes;
    public long[] offsets;

    /**
     * Type codes: 0 number, 1 boolean, 2 string, 3 object, 8 counted map, 10 counted list, 11
     * date. Any other code yields null and reads nothing more, and the containers drop null values
     * instead of storing them.
     */
    public static Serializable readValue(int type, ByteReader data) {
        switch (type) {
            case 0:
                // The eight bytes are the raw IEEE 754 bits of a double.
                return Double.longBitsToDouble(data.readLong());
            case 1:
                // Only the byte value 1 is true; 0, 2 or any other value is false.
                boolean z = data.readUnsignedByte() == 1;
                return z;
            case 2:
                return readString(data);
            case 3:
                // Object entries run until the object-end marker (type 9).
                HashMap<String, Serializable> object = new HashMap<>();
                while (true) {
                    String key = readString(data);
                    int valueType = data.readUnsignedByte();
                    if (valueType == 9) {
                        return object;
                    }
                    Serializable entryValue = readValue(valueType, data);
                    if (entryValue != null) {
                        object.put(key, entryValue);
                    }
                }
            case 8:
                return readMap(data);
            case 10:
                int count = data.readUnsignedIntToInt();
                ArrayList<Serializable> list = new ArrayList<>(initialCapacity(count, data));
                for (int i = 0; i < count; i++) {
                    Serializable value = readValue(data.readUnsignedByte(), data);
                    if (value != null) {
                        list.add(value);
                    }
                }
                return list;
            case 11:
                // The double holds epoch milliseconds and the cast drops any fraction; the two
                // bytes after it are skipped unread.
                Date date = new Date((long) Double.longBitsToDouble(data.readLong()));
                data.skipBytes(2);
                return date;
            default:
                return null;
        }
    }

    public static HashMap readMap(ByteReader data) {
        int count = data.readUnsignedIntToInt();
        HashMap<String, Serializable> map = new HashMap<>(initialCapacity(count, data));
        for (int i = 0; i < count; i++) {
            String key = readString(data);
            Serializable value = readValue(data.readUnsignedByte(), data);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    // Each entry takes at least one byte, so the remaining data bounds the capacity.
    private static int initialCapacity(int count, ByteReader data) {
        // Example: count 1000 with 10 bytes left gives 10; a position past the end would give a
        // negative, which max turns into 0.
        return Math.max(0, Math.min(count, data.data.length - data.position));
    }

    /**
     * Reads a 16-bit unsigned length, then that many bytes decoded with the platform default
     * charset; length 0 gives an empty string.
     */
    public static String readString(ByteReader data) {
        int length = data.readUnsignedShort();
        int offset = data.position;
        data.skipBytes(length);
        return new String(data.data, offset, length);
    }

    public Amf0Decoder(Object reader) {
        super(reader);
    }
}
