package unnamed;

/** TrackLinker's group of notes: one beat (offset) of one bar (lane) in a meter of width beats. */
public final class SegmentKey {
    public final int lane;
    public final int offset;
    public final int width;

    public SegmentKey(int lane, int offset, int width) {
        this.lane = lane;
        this.offset = offset;
        this.width = width;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SegmentKey)) {
            return false;
        }
        SegmentKey key = (SegmentKey) other;
        return lane == key.lane && offset == key.offset && width == key.width;
    }

    @Override
    public int hashCode() {
        return (lane * 31 + offset) * 31 + width;
    }
}
