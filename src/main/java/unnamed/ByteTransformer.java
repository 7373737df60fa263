/*
 * Single-method interface producing a byte array from two ints and an input array.
 */
package unnamed;

public interface ByteTransformer {
    byte[] transformBytes(int i, int i2, byte[] bArr);
}
