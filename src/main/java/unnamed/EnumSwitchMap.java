/*
 * Maps positions of z11$d enum constants to switch case numbers: positions 3, 4, 2, 5 and 6 get
 * cases 1 to 5 in that order. The array is sized to the constant count, unset positions stay 0,
 * and each write ignores NoSuchFieldError.
 */
package unnamed;

import dramerex.z11$d;

public abstract class EnumSwitchMap {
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
