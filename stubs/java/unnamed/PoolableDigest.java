// Stand-in for Glide's pooled SHA-256 digest container (private to the served Glide 4.16.0's
// SafeKeyGenerator): the digest, and the state verifier every pooled object carries.
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class PoolableDigest implements FactoryPools.Poolable {
    public final MessageDigest messageDigest;
    private final StateVerifier stateVerifier = StateVerifier.newInstance();

    public PoolableDigest(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }
}
