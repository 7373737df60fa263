/*
 * Holds a boolean setting under a key, with the current value in a volatile field and a fixed
 * default, and boxes both as Boolean for the generic StateEntry accessors.
 */
package unnamed;

public final class BooleanStateEntry extends StateEntry {
    public volatile boolean value;
    public final boolean defaultValue;

    public BooleanStateEntry(String key, EntryType type, boolean defaultValue) {
        super(key, type);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefaultValue() {
        return Boolean.valueOf(this.defaultValue);
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final void setValue(Object value) {
        // Unboxes the argument: null or a non-Boolean fails with an exception.
        this.value = (Boolean)value;
    }
}
