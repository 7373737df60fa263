/*
 * Enum of three alignment values: LEFT, CENTER and RIGHT.
 */
package unnamed;

public enum Alignment {
    LEFT,
    CENTER,
    RIGHT;
}
