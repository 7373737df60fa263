/*
 * Pairs a string value with an int index and defines the shared constants "0" and "1".
 */
package unnamed;

public final class ValueEntry {
    public static final String ZERO;
    public static final String ONE;
    public final String value;
    public final int index;

    static {
        int i = MathUtil.baseValue;
        ZERO = "0";
        ONE = "1";
    }

    public ValueEntry(String value, int index) {
        this.value = value;
        this.index = index;
    }
}
