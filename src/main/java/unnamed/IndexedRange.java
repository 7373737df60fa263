/*
 * Pairs a Range with an int index, and exposes a shared SortComparator built with type 25.
 */
package unnamed;

public final class IndexedRange {
    public static final SortComparator DEFAULT_INSTANCE = new SortComparator((byte) 25);
    public final Range range;
    public final int index;

    public IndexedRange(Range range, int i) {
        this.range = range;
        this.index = i;
    }
}
