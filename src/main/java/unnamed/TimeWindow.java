/*
 * Holds items built by ImmutableSequence.copyOf from a list, plus a start, a duration and a
 * precomputed end.
 */
package unnamed;

import java.util.List;

public final class TimeWindow
{

    public final ImmutableSequence items;

    public final long startTime;

    public final long duration;

    public final long endTime;

    public TimeWindow(List list, long startTime, long duration)
    {
        items = ImmutableSequence.copyOf(list);
        this.startTime = startTime;
        this.duration = duration;
        // -9223372036854775807 (Long.MIN_VALUE + 1) acts as a sentinel. If either input equals it,
        // the end is that sentinel too; otherwise, for example, start 1000 and duration 500 give
        // 1500.
        endTime = startTime != -9223372036854775807L && duration != -9223372036854775807L ?
                startTime + duration : -9223372036854775807L;
    }
}
