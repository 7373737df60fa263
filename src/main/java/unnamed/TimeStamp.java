/*
 * Immutable wrapper holding one long value set at construction.
 */
package unnamed;

public final class TimeStamp {
    public final long timestampMillis;

    public TimeStamp(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }
}
