/*
 * Keeps four fixed integer ids in one shared static array.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] attrIds = {2130968642, 2130969062, 2130969257, 2130970153};
}
