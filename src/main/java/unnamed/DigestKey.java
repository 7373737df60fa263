/*
 * Extends another digestable key with a one-byte value. The value is digested after the inner key
 * and counts toward equality and hashing.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class DigestKey implements DigestableKey {
    public final byte value;
    public final DigestableKey inner;

    public DigestKey(int value, DigestableKey digestableKey) {
        // The value is narrowed to a byte, so 256 and 0 make the same key.
        this.value = (byte) value;
        this.inner = digestableKey;
    }

    @Override // unnamed.DigestableKey
    public final void updateDigest(MessageDigest digest) {
        this.inner.updateDigest(digest);
        // The byte is written as a four-byte big-endian int after the inner digest: 5 adds 00 00
        // 00 05, and -1 adds FF FF FF FF.
        digest.update(ByteBuffer.allocate(4).putInt(this.value).array());
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof DigestKey) {
            DigestKey digestKey = (DigestKey) obj;
            if (this.value == digestKey.value && this.inner.equals(digestKey.inner)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return HashUtil.hash(this.value, this.inner);
    }
}
