/*
 * Value object for ChaCha20-Poly1305 AEAD parameters that is defined entirely by its variant.
 * Equality, hash code and text all derive from that variant.
 */
package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends AeadParameterBase
{
    public final ParametersVariant a;
    
    public ChaCha20Poly1305Parameters(final ParametersVariant a) {
        this.a = a;
    }
    
    @Override
    public final boolean a() {
        // Returns true for every variant except NO_PREFIX.
        return this.a != ParametersVariant.NO_PREFIX;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof ChaCha20Poly1305Parameters && ((ChaCha20Poly1305Parameters)o).a == this.a;
    }
    
    @Override
    public final int hashCode() {
        // Hashing the class along with the variant keeps these hashes apart from other parameter
        // classes that share a variant.
        return Objects.hash(ChaCha20Poly1305Parameters.class, this.a);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ChaCha20Poly1305 Parameters (variant: ");
        sb.append(this.a);
        sb.append(")");
        return sb.toString();
    }
}
