/*
 * Merge function that keeps the existing byte array when its contents equal the new one, so an
 * unchanged value keeps its identity. Otherwise the new array wins.
 */
package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

public final class ByteArrayMerger
implements BiFunction {
    public final byte[] bytes;

    public ByteArrayMerger(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Only the second argument is compared; the first is ignored.
        byte[] existing = (byte[])second;
        byte[] replacement = this.bytes;
        if (Arrays.equals(existing, replacement)) {
            return existing;
        }
        return replacement;
    }
}
