/*
 * Holds a fixed table of integers filled once at class load.
 */
package unnamed;

public abstract class ConstantTable {
    public static final int[] table;

    static {
        // the array length is computed at run time
        int[] values = new int[IntMixer.mix(~1230674396 & 0x2c019804 | 0x53f82e98, 0x495a99dc & 0x2f019035 | 0x13ba0939,
                -1416023887, 564222280) ^ 1922018481 % 251243823];
        // Only slots 0 to 3 are written, so the computed length must be at least four or class
        // loading fails.
        values[0] = 683283531;
        values[1] = 62512734;
        values[2] = 953384076;
        values[3] = 299757650;
        table = values;
    }
}
