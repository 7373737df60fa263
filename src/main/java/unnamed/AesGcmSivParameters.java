/*
 * Value object for an AES-GCM-SIV key's byte size and its prefix variant. Equality, hashing and
 * the id requirement all come from those two fields, and createDefault returns a builder preset to
 * the no-prefix variant.
 */
package unnamed;

import java.util.Objects;

public final class AesGcmSivParameters extends AeadParameters {
    public final int keySize;
    public final AesGcmSivVariant variant;

    public AesGcmSivParameters(int keySize, AesGcmSivVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    public static ParametersBuilder createDefault() {
        ParametersBuilder builder = new ParametersBuilder(((byte)4), false);
        builder.first = null;
        builder.second = AesGcmSivVariant.NO_PREFIX;
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof AesGcmSivParameters)) {
            return false;
        }
        return ((AesGcmSivParameters)other).keySize == this.keySize && ((AesGcmSivParameters)other).variant == this.variant;
    }

    @Override  // unnamed.AeadParameters
    public final boolean hasIdRequirement() {
        // Any variant other than NO_PREFIX means keys carry an id, so a prefixed variant returns
        // true.
        return this.variant != AesGcmSivVariant.NO_PREFIX;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{AesGcmSivParameters.class, this.keySize, this.variant});
    }

    @Override
    public final String toString() {
        return "AesGcmSiv Parameters (variant: " + this.variant + ", " + this.keySize + "-byte key)";
    }
}
