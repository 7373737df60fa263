package unnamed;

/**
 * The grid one part of a beat was fitted to (TrackLinker calls it a cluster): the beat is cut into
 * parts equal parts, this is part step, and the part holds size slots. Plain grids (mode null) have
 * a power-of-two number of slots, each a 1/bits note (4 quarter, 8 eighth, 16 sixteenth...);
 * tuplet grids hold mode slots (3 triplet, 6 sextuplet) written as 1/bits notes.
 */
public final class NoteStyle {
    public final int size;
    public final int bits;
    public final Integer mode;
    public final int step;
    public final int parts;

    public NoteStyle(int size, int bits, Integer mode, int step, int parts) {
        this.size = size;
        this.bits = bits;
        this.mode = mode;
        this.step = step;
        this.parts = parts;
    }

    /**
     * A whole-beat grid (part 0 of 1); bit 2 of defaults (4) leaves mode null whatever is given.
     */
    public NoteStyle(int size, int bits, Integer mode, int defaults) {
        this(size, bits, (defaults & 4) != 0 ? null : mode, 0, 1);
    }

    /** Slots in the whole beat at this grid's spacing. */
    public final int capacity() {
        return size * parts;
    }

    /** Where slot (counted from this part's start) lies in the beat, as a fraction of the beat. */
    public final float valueAt(int slot) {
        return (step * size + slot) / (float) capacity();
    }
}
