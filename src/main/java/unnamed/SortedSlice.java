/*
 * Random-access List that also yields a SortedSlice for an int argument.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SortedSlice extends List, RandomAccess {
    SortedSlice slice(int i);
}
