/*
 * Builds two lookup tables that turn constants of sd4$a and sd4$b into small case numbers for
 * switch statements. Each table is sized to its enum's values(), so a constant never assigned
 * keeps 0, which falls to a switch's default branch.
 */
package unnamed;

import dramerex.sd4$a;
import dramerex.sd4$b;

public abstract class SwitchMapHolder {
    /**
     * Entries are indexed by ordinal, so the table follows the enum's run-time order; if FLOAT had
     * ordinal 0, slot 0 would hold 2 and a switch on table[x.ordinal()] would reach case 2.
     */
    public static final int[] $SwitchMap$dramerex$sd4$a = new int[sd4$a.values().length];
    public static final int[] $SwitchMap$dramerex$sd4$b;

    static {
        try {
            // Each assignment has its own try, so a constant missing at run time raises
            // NoSuchFieldError for that line only and the remaining entries are still filled.
            $SwitchMap$dramerex$sd4$a[sd4$a.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$dramerex$sd4$b = new int[sd4$b.values().length];
        try {
            // Slots 0 to 5 of the second table are written by fixed index, receiving 1 to 6, not
            // through ordinal(); the reads of INT before them raise NoSuchFieldError only when INT
            // is absent, which skips that slot.
            $SwitchMap$dramerex$sd4$b[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sd4$b intType = sd4$b.INT;
            $SwitchMap$dramerex$sd4$b[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sd4$b intType = sd4$b.INT;
            $SwitchMap$dramerex$sd4$b[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            sd4$b intType = sd4$b.INT;
            $SwitchMap$dramerex$sd4$b[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            sd4$b intType = sd4$b.INT;
            $SwitchMap$dramerex$sd4$b[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            sd4$b intType = sd4$b.INT;
            $SwitchMap$dramerex$sd4$b[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The last three entries return to ordinal lookups, mapping BYTE_STRING, ENUM and
            // MESSAGE to 7, 8 and 9.
            $SwitchMap$dramerex$sd4$b[sd4$b.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$b[sd4$b.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$sd4$b[sd4$b.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
