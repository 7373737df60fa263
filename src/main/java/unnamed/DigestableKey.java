/*
 * Contract for keys that define value equality and hashing and write their identity into a
 * MessageDigest, with a shared UTF-8 charset for encoding text.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestableKey {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDigest(MessageDigest messageDigest);
}
