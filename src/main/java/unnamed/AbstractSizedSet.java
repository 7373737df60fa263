/*
 * Set base whose size() is final and returns the subclass's count(), so subclasses supply the size
 * only through count().
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet extends AbstractSet implements Set, SizedCollection {
    public AbstractSizedSet() {}

    public abstract int count();

    @Override
    public final int size() {
        return count();
    }

    public AbstractSizedSet(int i) {}
}
