/*
 * Holds a permutation array, its inverse and a Random. The constructor builds the inverse so that
 * inverse[permutation[i]] == i. shuffleInsert returns a larger permutation: it puts count new
 * values at random positions and raises every existing value by count. The result gets a new
 * Random seeded from this one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class Permutation {
    public final int[] inverse;
    public final int[] permutation;
    public final Random random;

    public Permutation(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        int[] inverse = new int[permutation.length];
        this.inverse = inverse;
        int length = permutation.length;
        for (int i = 0; i < length; i++) {
            // Values must be distinct and lie in 0..length-1; otherwise this throws or leaves
            // inverse entries inconsistent.
            inverse[permutation[i]] = i;
        }
    }

    public final Permutation shuffleInsert(int count) {
        int[] positions = new int[count];
        int[] inserted = new int[count];
        for (int k = 0; k < count; k++) {
            positions[k] = this.random.nextInt(this.permutation.length + 1);
            // Inside-out Fisher–Yates: after the loop, inserted holds a random order of
            // 0..count-1.
            int swapIndex = this.random.nextInt(k + 1);
            inserted[k] = inserted[swapIndex];
            inserted[swapIndex] = k;
        }
        // Sorting lets the merge consume positions in order, and equal positions put several new
        // values before the same source element.
        Arrays.sort(positions);
        int[] result = new int[(this.permutation.length + count)];
        int insertIndex = 0;
        int sourceIndex = 0;
        for (int i = 0; i < this.permutation.length + count; i++) {
            if (insertIndex < count && sourceIndex == positions[insertIndex]) {
                result[i] = inserted[insertIndex];
                insertIndex++;
            } else {
                int nextSource = sourceIndex + 1;
                int value = this.permutation[sourceIndex];
                result[i] = value;
                // Existing values move up by count to leave 0..count-1 for the new ones. For
                // example, [0,1] with count 1 and position 1 gives [1,0,2].
                if (value >= 0) {
                    result[i] = value + count;
                }
                sourceIndex = nextSource;
            }
        }
        // Seeding from this Random makes a seeded root give reproducible results.
        return new Permutation(result, new Random(this.random.nextLong()));
    }

    public Permutation() {
        this(new Random());
    }

    public Permutation(Random random) {
        this(new int[0], random);
    }
}
