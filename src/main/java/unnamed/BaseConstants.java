/*
 * Holds one shared integer constant, fixed to zero when the class loads.
 */
package unnamed;

public abstract class BaseConstants extends BaseComponent {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
