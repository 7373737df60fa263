package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** EventThrottler's rule: how long a window lasts, and how many events may pass within one. */
public final class ThrottleConfig {
    /** A kotlin.time.Duration, in the long form it takes in Java code (DurationKt.toDuration). */
    public final long window;
    public final int maxEvents;

    public ThrottleConfig(long window, int maxEvents) {
        this.window = window;
        this.maxEvents = maxEvents;
    }

    /**
     * Whether a span of nanoseconds is shorter than the window. Both sides are Durations from
     * DurationKt.toDuration, whose long form grows with the span for any span under a century,
     * so they compare as plain longs.
     */
    public final boolean isWithin(long nanos) {
        return DurationKt.toDuration(nanos, DurationUnit.NANOSECONDS) < this.window;
    }
}
