/*
 * Declares range extraction and byte lookup on se4 values, plus filling an int array.
 */
package unnamed;

public interface PixelSource {
    dramerex.se4 getSubImage(dramerex.se4 source, int start, int end);

    byte getByteAt(dramerex.se4 source, int index);

    void fillArray(int[] target);
}
