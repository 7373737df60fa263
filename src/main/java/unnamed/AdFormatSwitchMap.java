/*
 * Lookup table for switching over z11$d, assigning case numbers 1 to 5 to five positions of its
 * constants.
 */
package unnamed;

import dramerex.z11$d;

public abstract class AdFormatSwitchMap {
    /**
     * Sized to the number of z11$d constants, and any position not set below stays 0. Each store
     * has its own NoSuchFieldError guard, so one failing store does not stop the others.
     */
    public static final int[] $SwitchMap$dramerex$z11$d = new int[z11$d.values().length];

    static {
        try {
            $SwitchMap$dramerex$z11$d[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$dramerex$z11$d[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$dramerex$z11$d[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$dramerex$z11$d[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$dramerex$z11$d[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
