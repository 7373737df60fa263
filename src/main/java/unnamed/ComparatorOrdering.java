/*
 * Adapts a plain Comparator to the zzcs ordering type by forwarding compare, equals, hashCode and
 * toString to it. Two wrappers are equal exactly when their comparators are equal.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzcs;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering extends zzcs implements Serializable {
    public final Comparator comparator;

    public ComparatorOrdering(final Comparator comparator) {
        super();
        // Fails at construction with a NullPointerException when the comparator is null.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        return this.comparator.compare(o, o2);
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality needs the same wrapper class; a bare Comparator equal to the inner one still
        // compares unequal.
        return o == this || (o instanceof ComparatorOrdering && this.comparator.equals(((ComparatorOrdering)o).comparator));
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
