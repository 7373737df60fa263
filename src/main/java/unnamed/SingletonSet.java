/*
 * Represents a set of exactly one element: size is always 1, and both iterator and h_3 yield a
 * SingletonIterator over it.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzdw;
import com.google.android.gms.internal.consent_sdk.zzeb;

import java.util.Iterator;

public final class SingletonSet extends zzdw {
    public final transient Object element;

    public SingletonSet(Object element) {
        this.element = element;
    }

    /**
     * Calls element.equals here and element.hashCode below, so the element must be non-null; the
     * hash then matches the java.util.Set rule that a set's hash is the sum of its elements'
     * hashes.
     */
    public final boolean contains(Object other) {
        return this.element.equals(other);
    }

    public final zzeb h_3() {
        return new SingletonIterator(this.element);
    }

    /**
     * Writes only index 0, so target needs a length of at least 1.
     */
    public final void d(Object[] target) {
        target[0] = this.element;
    }

    public final int hashCode() {
        return this.element.hashCode();
    }

    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    public final int size() {
        return 1;
    }

    public final String toString() {
        return StringHelper.concat("[", this.element.toString(), "]");
    }
}
