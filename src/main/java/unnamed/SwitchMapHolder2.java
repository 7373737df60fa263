/*
 * Maps ordinals of z11$d to case numbers 1 to 5 (3 to 1, 4 to 2, 2 to 3, 5 to 4, 6 to 5). Every
 * other ordinal stays 0, which matches no case number.
 */
package unnamed;

import dramerex.z11$d;

public abstract class SwitchMapHolder2 {

    public static final int[] $SwitchMap$dramerex$z11$d = new int[z11$d.values().length];

    static {
        try {
            $SwitchMap$dramerex$z11$d[3] = 1;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            $SwitchMap$dramerex$z11$d[4] = 2;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            $SwitchMap$dramerex$z11$d[2] = 3;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            $SwitchMap$dramerex$z11$d[5] = 4;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            $SwitchMap$dramerex$z11$d[6] = 5;
        } catch (NoSuchFieldError ignore) {
        }
    }
}
