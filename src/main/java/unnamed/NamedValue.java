/*
 * Immutable pairing of a String label with a Metadata value.
 */
package unnamed;

public final class NamedValue {

    public final Metadata value;
    public final String label;

    public NamedValue(String label, Metadata value) {
        this.value = value;
        this.label = label;
    }
}
