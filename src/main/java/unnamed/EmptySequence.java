/*
 * Shared empty element source: iteration uses the shared empty iterator, and a split at any index
 * returns this same instance without a bounds check.
 */
package unnamed;

import java.util.Iterator;

public final class EmptySequence implements ElementSource, Splittable {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator iterator() {
        return EmptyElementIterator.INSTANCE;
    }

    @Override
    public ElementSource headAt(int index) {
        return INSTANCE;
    }

    @Override
    public ElementSource tailAt(int index) {
        return INSTANCE;
    }
}
