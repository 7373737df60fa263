/*
 * Abstract list base marked RandomAccess that passes false to its parent constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class BaseRandomAccessList extends AbstractArrayList implements RandomAccess {
    protected BaseRandomAccessList() {
        super(false);
    }
}
