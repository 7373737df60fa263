/*
 * Immutable holder of a byte array, a length stored apart from the array's own length, and a
 * compressed flag.
 */
package unnamed;

public final class Chunk {
    public final byte[] data;
    public final int length;
    public final boolean compressed;

    public Chunk(byte[] data, int length, boolean compressed) {
        this.length = length;
        this.data = data;
        this.compressed = compressed;
    }
}
