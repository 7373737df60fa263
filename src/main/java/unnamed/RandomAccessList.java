/*
 * Marks immutable list subclasses as supporting fast indexed access through RandomAccess.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList<E> extends AbstractImmutableList<E> implements RandomAccess {}
