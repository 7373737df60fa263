/*
 * Abstract base for immutable lists that also declares RandomAccess, for fast indexed reads.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableRandomAccessList extends AbstractImmutableList implements RandomAccess {
}
