/*
 * Holds one value that provide returns for any scope, whatever the kind; invoke casts its argument
 * to Event and does nothing more.
 */
package unnamed;

public final class ValueHolder implements ScopedValueSource, EventCallback {
    public final byte kind;

    public final Object value;

    @Override
    public final Object provide(Owner scope) {
        byte b = this.kind;
        return this.value;
    }

    @Override
    public final void invoke(Object event) {
        Event call = (Event) event;
    }

    public ValueHolder(Object obj, byte b) {
        this.kind = b;
        this.value = obj;
    }

    public ValueHolder(TaskHandle task, Object obj, long extra) {
        // The task and extra arguments are not kept; this form always uses kind 2.
        this(obj, (byte) 2);
    }
}
