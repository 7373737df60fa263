/*
 * Builds one int table, sized to z11$d.values().length, in the static block: ordinals 3, 4, 2, 5
 * and 6 get case numbers 1 to 5 in that order, and every other slot stays 0.
 */
package unnamed;

import dramerex.z11$d;

/** Maps enum ordinals to switch case numbers. */
public abstract class AdFormatSwitchMap3 {
    public static final int[] $SwitchMap$dramerex$z11$d = new int[z11$d.values().length];

    static {
        try {
            $SwitchMap$dramerex$z11$d[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$z11$d[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$z11$d[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$z11$d[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$z11$d[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
