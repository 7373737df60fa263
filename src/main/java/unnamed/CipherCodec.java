/*
 * Declares paired decrypt and encrypt operations over byte arrays, each taking an int mode.
 */
package unnamed;

public interface CipherCodec {
    byte[] decrypt(byte[] data, int mode);

    byte[] encrypt(byte[] data, int mode);
}
