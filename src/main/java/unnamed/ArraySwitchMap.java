/*
 * Builds a static int table with one slot per entry of IntEnums.values(3) and stores 1, 2 and 3 at
 * indexes 0, 1 and 2, leaving any further slots at 0.
 */
package unnamed;

public abstract class ArraySwitchMap {
    public static final int[] mapping;

    static {
        int[] table = new int[IntEnums.values(3).length];
        try {
            table[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        mapping = table;
    }
}
