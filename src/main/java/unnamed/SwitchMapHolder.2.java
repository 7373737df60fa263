/*
 * Builds a table with one slot per z11$d value and stores 1 to 5 at indexes 3, 4, 2, 5 and 6,
 * leaving the other slots at 0; index 2 therefore maps to 3. The table needs at least seven
 * values.
 */
package unnamed;

import dramerex.z11$d;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$dramerex$z11$d = new int[z11$d.values().length];

    static {
        try {
            $SwitchMap$dramerex$z11$d[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$z11$d[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$z11$d[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$z11$d[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$z11$d[6] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
