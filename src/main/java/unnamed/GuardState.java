/*
 * Mutable holder for a started flag, a monitor object and a last timestamp.
 */
package unnamed;

public final class GuardState {
    public boolean started;
    public final Object lock = new Object();
    /**
     * Starts at Long.MIN_VALUE, so it is below any recorded time until it is first set.
     */
    public long lastTime = Long.MIN_VALUE;
}
