/*
 * Holds one shared TypedAction, created once with byte value 13.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final TypedAction DEFAULT = new TypedAction((byte) 13);
}
