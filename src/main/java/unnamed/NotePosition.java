package unnamed;

/**
 * Where a group of simultaneous notes falls on the bar grid: the bar, the fraction of the bar before
 * it, the bar's beats (total) and beat unit (count, the meter's denominator), the beat it falls in
 * (offset), its offset in ticks from that beat's start (value) and the beat's length in ticks
 * (scale).
 */
public final class NotePosition {
    public final int bar;
    public final float fraction;
    public final int total;
    public final int count;
    public final int offset;
    public final double value;
    public final double scale;

    public NotePosition(int bar, float fraction, int total, int count, int offset, double value, double scale) {
        this.bar = bar;
        this.fraction = fraction;
        this.total = total;
        this.count = count;
        this.offset = offset;
        this.value = value;
        this.scale = scale;
    }
}
