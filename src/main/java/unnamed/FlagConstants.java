/*
 * Holds one int constant, FLAG_NONE, set to 0 in a static initializer.
 */
package unnamed;

public abstract class FlagConstants {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }
}
