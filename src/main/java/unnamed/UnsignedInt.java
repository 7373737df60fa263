/*
 * Wraps an int whose 32 bits are read as unsigned: ordering and text use the unsigned value, while
 * equals and hashCode use the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Example: -1 becomes 0x7FFFFFFF and 1 becomes 0x80000001, so -1 (4294967295) sorts above
        // 1.
        int otherValue = ((UnsignedInt) other).value;
        // Flipping the sign bit orders the values as unsigned.
        return Intrinsics.compare(this.value ^ 0x80000000, otherValue ^ 0x80000000);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof UnsignedInt) {
            int otherValue = ((UnsignedInt) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        // The mask widens to long without sign extension, so value -2 prints as 4294967294.
        return String.valueOf(value & 0xffffffffL);
    }
}
