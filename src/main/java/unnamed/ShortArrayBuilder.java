/*
 * Growable short buffer. ensureCapacity enlarges buffer ahead of writes, size counts the used
 * slots, and build copies exactly size elements into a new ShortArrayHolder.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuilder {
    public short[] buffer;
    public int size;

    @Override
    public final Object build() {
        short[] storage = buffer;
        int size = this.size;
        short[] shorts = Arrays.copyOf(storage, size);
        return new ShortArrayHolder(shorts);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        short[] current = buffer;
        if (current.length < requiredCapacity) {
            // Grows to the larger of requiredCapacity and twice the current length. For example,
            // length 10 with 11 required gives 20, and with 25 required gives 25.
            int doubled = current.length << 1;
            if (requiredCapacity < doubled) {
                requiredCapacity = doubled;
            }

            buffer = Arrays.copyOf(current, requiredCapacity);
        }

    }

    @Override
    public final int getSize() {
        return size;
    }
}
