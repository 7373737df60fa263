/*
 * Adds one named field to an ItemContainer from any value, using the value's toString. kind
 * selects the container call: 0 uses putValue, 1 uses appendValue, and anything else uses
 * addField. name and encoded are passed through unchanged.
 */
package unnamed;

import java.util.Objects;

public final class FormFieldWriter extends Analytics {
    public final byte kind;
    public final String name;
    public final boolean encoded;

    /**
     * Every kind stores the same fields; a null name throws NullPointerException with the message
     * "name == null".
     */
    public FormFieldWriter(final String str, final boolean z, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                Objects.requireNonNull(str, "name == null");
                name = str;
                encoded = z;
                break;
            case 2:
                Objects.requireNonNull(str, "name == null");
                name = str;
                encoded = z;
                break;
            default:
                Objects.requireNonNull(str, "name == null");
                name = str;
                encoded = z;
                break;
        }
    }

    @Override
    public final void addEntry(final ItemContainer container, final Object o) {
        switch (kind) {
            case 0:
                // A null value, or one whose toString returns null, writes nothing, and the same
                // holds in every branch.
                if (o != null) {
                    final String string = o.toString();
                    if (string != null) {
                        container.putValue(name, string, encoded);
                        return;
                    }
                }
                break;
            case 1:
                if (o != null) {
                    final String string = o.toString();
                    if (string != null) {
                        container.appendValue(name, string, encoded);
                        return;
                    }
                }
                break;
            default:
                if (o != null) {
                    final String string = o.toString();
                    if (string != null) {
                        container.addField(name, string, encoded);
                        return;
                    }
                }
                break;
        }
    }
}
