/*
 * Holds one WaiterEventBus and shows it as WaiterEB(...) in toString, with no other behaviour.
 */
package unnamed;

public final class WaiterEbHolder {
    public final WaiterEventBus waiterBus;

    public WaiterEbHolder(WaiterEventBus opListener) {
        this.waiterBus = opListener;
    }

    @Override
    public final java.lang.String toString() {
        return "WaiterEB(" + this.waiterBus + ")";
    }
}
