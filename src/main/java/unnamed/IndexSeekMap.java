/*
 * Seek map that is always seekable and reports a fixed duration. For a requested time it asks the
 * SeekSource for an offset and passes it, with the fixed first-sample offset, data start, time
 * range and byte range, to SeekPositionMath.interpolate to get a byte position. The single
 * resulting point is returned as both seek candidates.
 */
package unnamed;

public final class IndexSeekMap implements TimedMedia {
    public final SeekSource source;
    public final long durationUs;
    public final long firstSampleOffset;
    public final long dataStart;
    public final long timeRange;
    public final long byteRange;

    public IndexSeekMap(SeekSource source, long durationUs, long firstSampleOffset, long dataStart, long timeRange, long byteRange) {
        this.source = source;
        this.durationUs = durationUs;
        this.firstSampleOffset = firstSampleOffset;
        this.dataStart = dataStart;
        this.timeRange = timeRange;
        this.byteRange = byteRange;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        long lookupOffset = this.source.lookupOffset(timeUs);
        // Both halves of the pair are the same point, so a caller has no second candidate to
        // choose between.
        TimePosition it = new TimePosition(timeUs, SeekPositionMath.interpolate(lookupOffset, 0L, this.firstSampleOffset, this.dataStart, this.timeRange, this.byteRange));
        return new SeekPointPair(it, it);
    }
}
