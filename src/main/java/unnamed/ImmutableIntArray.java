/*
 * Treats an int array as a value, with element-wise equals and hashCode, a bracketed toString and
 * one shared EMPTY instance for zero length. The constructor keeps the array it is given without
 * copying it. Serialization goes through writeReplace and readResolve, so a deserialized empty
 * array comes back as EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ImmutableIntArray implements Serializable {
    public static final ImmutableIntArray EMPTY;
    public final int length;
    public final int[] values;

    static  {
        EMPTY = new ImmutableIntArray(new int[0]);
    }

    public ImmutableIntArray(int[] values) {
        super();
        int valueCount = values.length;
        this.values = values;
        this.length = valueCount;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }

        if(!(object instanceof ImmutableIntArray)) {
            return false;
        }

        ImmutableIntArray other = (ImmutableIntArray)object;
        int otherLength = other.length;
        // Different lengths return false before any element is compared.
        if(this.length != otherLength) {
            return false;
        }

        int i = 0;
        while(i < this.length) {
            MaybeKt.checkElementIndex(i, this.length);
            int value = this.values[i];
            MaybeKt.checkElementIndex(i, otherLength);
            if(value != other.values[i]) {
                return false;
            }

            ++i;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        int i = 0;
        while(i < this.length) {
            // Uses the usual 31-multiplier fold starting from 1. For example, [1, 2] gives (1 × 31
            // + 1) × 31 + 2 = 994, and an empty array gives 1.
            result = result * 0x1F + this.values[i];
            ++i;
        }

        return result;
    }

    public Object readResolve() {
        // Returning EMPTY makes every deserialized zero-length array the same instance.
        return this.length == 0 ? ImmutableIntArray.EMPTY : this;
    }

    @Override
    public final String toString() {
        int initialCapacity = this.length;
        if(initialCapacity == 0) {
            return "[]";
        }

        // Reserves 5 characters per element as a starting guess; the builder grows if the text is
        // longer.
        StringBuilder builder = new StringBuilder(initialCapacity * 5);
        builder.append('[');
        // The first element is written without a separator and each later one gets ", " in front,
        // so [1, 2, 3] prints as "[1, 2, 3]".
        String first = String.valueOf(this.values[0]);
        builder.append(first);

        for(int i = 1; i < initialCapacity; ++i) {
            builder.append(", ");
            builder.append(this.values[i]);
        }

        builder.append(']');
        return builder.toString();
    }

    public Object writeReplace() {
        int capacity = this.values.length;
        // Serializes a copy trimmed to length when the array is longer than length; otherwise
        // serializes this object itself.
        return this.length < capacity ? new ImmutableIntArray(Arrays.copyOfRange(this.values, 0, this.length)) : this;
    }
}
