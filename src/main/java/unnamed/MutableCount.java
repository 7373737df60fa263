/*
 * Holds one int count that callers read and change directly.
 */
package unnamed;

public final class MutableCount {
    public int count;
}
