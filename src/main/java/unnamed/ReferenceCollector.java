/*
 * ReferenceCollector is a flow collector that writes each emitted value, cast to StateValue, into
 * a shared AtomicReference. Two collectors are equal when ReferenceKeys built from their
 * references are equal.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceCollector implements FlowCollector {
    public final AtomicReference reference;

    public ReferenceCollector(AtomicReference reference) {
        this.reference = reference;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FlowCollector && other instanceof ReferenceCollector) {
            ReferenceKey key = new ReferenceKey(this.reference);
            ReferenceCollector otherCollector = (ReferenceCollector) other;
            return key.equals(new ReferenceKey(otherCollector.reference));
        } else {
            return false;
        }
    }

    @Override
    public final Object emit(Object value, Continuation3 continuation) {
        // A value that is not a StateValue throws ClassCastException; otherwise emit returns Unit
        // at once without suspending.
        StateValue state = (StateValue) value;
        this.reference.set(state);
        return Unit.INSTANCE;
    }

    @Override
    public final int hashCode() {
        AtomicReference reference = this.reference;
        int hash = reference != null ? reference.hashCode() : 0;
        // The hash mixes the AtomicReference class's hash, the reference's hash (0 when null) and
        // fixed constants, multiplying by 31 at each step.
        return (
                ((((AtomicReference.class.hashCode() + hash * 31) * 31 + 113762) * 31 - 869290769) * 31 + 1237) * 31 + 2
        ) * 31 + 2;
    }
}
