package unnamed;

/**
 * Holds a long read as an unsigned 64-bit value, so -1 sorts above 1 (the 64-bit UnsignedInt).
 */
public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        return Long.compareUnsigned(this.value, ((UnsignedLong) other).value);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof UnsignedLong && ((UnsignedLong) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        // -1 prints 18446744073709551615.
        return Long.toUnsignedString(value);
    }
}
