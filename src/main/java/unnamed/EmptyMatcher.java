/*
 * A matcher whose toString reports CharMatcher.none(); an instance is constructed when the class
 * loads.
 */
package unnamed;

public final class EmptyMatcher extends e96 {
    public static final int ID;
    public final String description;

    static {
        ID = 0;
        new EmptyMatcher();
    }

    public EmptyMatcher() {
        description = "CharMatcher.none()";
    }

    @Override
    public final String toString() {
        return description;
    }
}
