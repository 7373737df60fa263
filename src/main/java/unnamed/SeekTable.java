/*
 * Seek map built from parallel byte-position and time arrays plus a total duration. getSeekPoints
 * finds the entry at or before the requested time and pairs it with the next entry, or repeats it
 * at an exact hit or at the end.
 */
package unnamed;

public final class SeekTable implements TimedMedia {
    public final long durationUs;
    public final boolean hasSeekPoints;
    public final long[] positionsBytes;
    public final long[] timesUs;

    public SeekTable(long[] positions, long[] times, long durationUs) {
        // Positions and times must pair one to one; unequal lengths fail here.
        Checks.checkArgument(positions.length == times.length);
        int length = times.length;
        boolean z = length > 0;
        this.hasSeekPoints = z;
        if (z && times[0] > 0) {
            // Index 0 is left at zero so that a seek before the first point still has a target.
            int i = length + 1;
            long[] paddedPositions = new long[i];
            this.positionsBytes = paddedPositions;
            long[] paddedTimes = new long[i];
            this.timesUs = paddedTimes;
            // Example: times {1000, 2000} become {0, 1000, 2000} and positions {a, b} become {0,
            // a, b}.
            System.arraycopy(positions, 0, paddedPositions, 1, length);
            System.arraycopy(times, 0, paddedTimes, 1, length);
        } else {
            this.positionsBytes = positions;
            this.timesUs = times;
        }
        this.durationUs = durationUs;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        if (!this.hasSeekPoints) {
            // Without entries, both seek points are time 0 at position 0.
            return new SeekPointPair(TimePosition.ZERO, TimePosition.ZERO);
        }
        long[] times = this.timesUs;
        int index = MathUtil.binarySearchFloor(times, timeUs, true);
        long[] positions = this.positionsBytes;
        TimePosition timePosition = new TimePosition(times[index], positions[index]);
        // An exact match or the final entry needs no following point, so the same point is
        // returned twice.
        if (times[index] == timeUs || index == times.length - 1) {
            return new SeekPointPair(timePosition, timePosition);
        }
        int i = index + 1;
        // Example: with times {0, 1000, 2000} and an index of 1 for 1500, the pair is the points
        // at 1000 and 2000.
        return new SeekPointPair(timePosition, new TimePosition(times[i], positions[i]));
    }

    @Override
    public final boolean isSeekable() {
        return this.hasSeekPoints;
    }
}
