/*
 * Holds one mutable public boolean flag, false until a caller sets it.
 */
package unnamed;

public final class FlagHolder2 {
    public boolean enabled;
}
