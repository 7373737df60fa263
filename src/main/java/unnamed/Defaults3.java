/*
 * Holds one shared DefaultValueFactory, created with type byte 20.
 */
package unnamed;

public abstract class Defaults3 {
    public static final DefaultValueFactory DEFAULT_VALUE = new DefaultValueFactory((byte) 20);
}
