/*
 * Base for protobuf-style encoders. The static helpers compute the byte length of varints, tags
 * and length-prefixed UTF-8 strings so callers can size output first, and subclasses implement the
 * abstract writers against the output target. The shared fallback logs a warning and then writes
 * an ill-formed UTF-16 string as a varint length followed by the bytes from String.getBytes.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CodedWriter {
    public static final Logger logger = Logger.getLogger(CodedWriter.class.getName());
    public static final boolean isUnsafeAvailable = UnsafeSupport.available;
    public OutputTarget output;

    /**
     * A negative int takes the full 64-bit varint width of 10 bytes; for example, -1 gives 10.
     */
    public static int computeInt32SizeNoTag(int i) {
        if (i >= 0) {
            return computeUInt32SizeNoTag(i);
        }
        return 10;
    }

    /**
     * The size is the varint length prefix plus the UTF-8 byte count, so "abc" gives 1 + 3 = 4.
     * Ill-formed UTF-16 falls back to encoding the string to count its bytes.
     */
    public static int computeStringSizeNoTag(String str) {
        int a;
        try {
            a = Utf8Sizes.encodedLength(str);
        } catch (IllFormedUtf16Exception e) {
            a = str.getBytes(TextEncoding.UTF_8).length;
        }
        return computeUInt32SizeNoTag(a) + a;
    }

    public static int computeTagSize(int i) {
        return computeUInt32SizeNoTag(i << 3);
    }

    /**
     * Each varint byte carries 7 bits, so the masks test for set bits above 7, 14, 21 and 28. For
     * example, 300 has bits above 7 but none above 14, giving 2. A negative int reaches the last
     * mask and gives 5.
     */
    public static int computeUInt32SizeNoTag(int i) {
        if ((i & -128) == 0) {
            return 1;
        }
        if ((i & -16384) == 0) {
            return 2;
        }
        if ((-2097152 & i) == 0) {
            return 3;
        }
        return (i & (-268435456)) == 0 ? 4 : 5;
    }

    /**
     * Narrows the size in steps: bits above 35 add 4 bytes and shift right 28, bits above 21 add 2
     * and shift 14, and bits above 14 add 1. For example, 2^20 starts at 2, fails the first two
     * tests and passes the last, giving 3.
     */
    public static int computeUInt64SizeNoTag(long j) {
        int i;
        if ((j & -128) == 0) {
            return 1;
        }
        if (j < 0) {
            return 10;
        }
        if ((-34359738368L & j) != 0) {
            i = 6;
            j >>>= 28;
        } else {
            i = 2;
        }
        if ((-2097152 & j) != 0) {
            i += 2;
            j >>>= 14;
        }
        return (j & (-16384)) != 0 ? i + 1 : i;
    }

    /**
     * Any IndexOutOfBoundsException from the subclass writers is rethrown as OutOfSpaceException.
     */
    public final void writeUtf16Fallback(String str, IllFormedUtf16Exception cause) throws CodedOutputStream$OutOfSpaceException {
        logger.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", (Throwable) cause);
        byte[] bytes = str.getBytes(TextEncoding.UTF_8);
        try {
            writeUInt32NoTag(bytes.length);
            writeRawBytes(0, bytes.length, bytes);
        } catch (IndexOutOfBoundsException e) {
            throw new CodedOutputStream$OutOfSpaceException(e);
        }
    }

    public abstract void writeRawByte(byte b);

    public abstract void writeBool(int i, boolean z);

    public abstract void writeBytes(int i, ByteData value);

    public abstract void writeFixed32(int i, int i2);

    public abstract void writeFixed32NoTag(int i);

    public abstract void writeFixed64(int i, long j);

    public abstract void writeFixed64NoTag(long j);

    public abstract void writeInt32(int i, int i2);

    public abstract void writeInt32NoTag(int i);

    public abstract void writeRawBytes(int i, int i2, byte[] bytes);

    public abstract void writeMessage(int i, ProtoMessage message, ProtoSchema schema);

    public abstract void writeString(int i, String str);

    public abstract void writeTag(int i, int i2);

    public abstract void writeUInt32(int i, int i2);

    public abstract void writeUInt32NoTag(int i);

    public abstract void writeUInt64(int i, long j);

    public abstract void writeUInt64NoTag(long j);
}
