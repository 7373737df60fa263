/*
 * Holds one string constant, resolved once through StringResolver when the class loads.
 */
package unnamed;

public abstract class Defaults {
    public static final String DEFAULT;

    static {
        DEFAULT = StringResolver.resolve("");
    }
}
