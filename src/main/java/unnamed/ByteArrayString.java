/*
 * Wraps a byte array as a ByteBlock whose indices map straight into the array, with size equal to
 * the array length and equality decided by byte content.
 */
package unnamed;

import java.util.Iterator;

public class ByteArrayString extends ByteBlock {

    public final byte[] bytes;

    /**
     * bytes.getClass() throws NullPointerException for a null array before anything is stored;
     * hash starts at 0, meaning not yet computed.
     */
    public ByteArrayString(byte[] bytes) {
        this.hash = 0;
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean equals(Object thisByteString) {
        if (thisByteString != this) {
            boolean equals = false;
            if (thisByteString instanceof ByteBlock) {
                ByteBlock byteString = (ByteBlock) thisByteString;
                if (size() != byteString.size()) {
                    return equals;
                }
                if (size() == 0) {
                    return true;
                }
                if (!(thisByteString instanceof ByteArrayString)) {
                    return thisByteString.equals(this);
                }
                ByteArrayString otherArray = (ByteArrayString) thisByteString;
                // If both hashes are already computed and differ, the contents must differ, so
                // false is returned without scanning; e.g. hashes 17 and 42 give false at once,
                // while 0 and 42 still lead to a byte scan.
                int i = this.hash;
                int i2 = otherArray.hash;
                // a hash of 0 means not yet computed
                if (i == 0 || i2 == 0 || i == i2) {
                    int size = size();
                    if (size <= byteString.size()) {
                        if (size <= byteString.size()) {
                            byte[] thisBytes = this.bytes;
                            byte[] otherBytes = otherArray.bytes;
                            // The scan runs from this block's offset to offset plus size while the
                            // other array is read from its own offset, so a subclass that
                            // overrides getOffset compares the right window.
                            int internalByteAt = getOffset() + size;
                            int internalByteAt2 = getOffset();
                            int internalByteAt3 = otherArray.getOffset();
                            while (internalByteAt2 < internalByteAt) {
                                if (thisBytes[internalByteAt2] != otherBytes[internalByteAt3]) {
                                    return equals;
                                }
                                internalByteAt2++;
                                internalByteAt3++;
                            }
                            return true;
                        }
                        Checks2.illegalArgument(
                                RangeMessages.build(
                                        size,
                                        byteString.size(),
                                        "Ran off end of other: 0, ",
                                        ", "));
                        return equals;
                    }
                    BoundsChecks.outOfRange(size, size());
                    return equals;
                }
                return equals;
            }
            return equals;
        }
        return true;
    }

    @Override
    public void copyToBytes(int i, byte[] target) {
        // Copies the first i bytes from index 0 into target at index 0; an i beyond either array's
        // length makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(this.bytes, 0, target, 0, i);
    }

    public int getOffset() {
        return 0;
    }

    /**
     * Reads raw array index i with no getOffset() added.
     */
    public byte internalByteAt(int i) {
        return this.bytes[i];
    }


    @Override
    public final Iterator iterator() {
        return new ByteIterator(this);
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
