/*
 * Allocates a zero-filled float buffer sized for a tensor of the given shape and keeps the shape
 * and element count beside it.
 */
package unnamed;

import kotlin.ranges.IntProgressionIterator;

public final class FloatTensor {

    public int[] dimensions;

    public int size;

    public float[] data;

    public FloatTensor(int[] dimensions) {
        this.dimensions = dimensions;
        // A shape with no dimensions has no product, so it is rejected.
        if (dimensions.length == 0) {
            throw new UnsupportedOperationException("Empty array can't be reduced.");
        }
        // Element count is the product of all dimensions.
        int i = dimensions[0];
        // Walks indices 1 through length−1; a one-dimension shape skips the loop. For {2, 3, 4}:
        // 2·3·4 = 24. Any zero dimension gives size 0.
        IntProgressionIterator it = new IntProgressionIterator(1, dimensions.length - 1, 1);
        while (it.hasNext()) {
            i *= dimensions[it.nextInt()];
        }
        this.size = i;
        this.data = new float[i];
    }
}
