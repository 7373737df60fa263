/*
 * Creates a shared TypedFactory built with 5 when the class initializes.
 */
package unnamed;

public abstract class StaticDefaults {
    public static final TypedFactory DEFAULT_VALUE;
    
    static {
        DEFAULT_VALUE = new TypedFactory((byte)5);
        final int initValue = InitGuard.value;
    }
}
