/*
 * A single-method mapping from one object to another, with no type constraints on either side.
 */
package unnamed;

public interface Mapper {
    Object apply(Object t);
}
