/*
 * Holds an int value and an enabled flag; the first constructor argument is ignored.
 */
package unnamed;

public final class Option {
    public final int value;
    public final boolean enabled;

    public Option(int unused, int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

}
