package unnamed;

/**
 * A score note with its place on the bar grid and the tick it sounds at. TrackLinker, which fits
 * the notes to a grid, reads the note as its sample, the place as its profile and the tick as its
 * time.
 */
public final class PlacedNote {
    public final TimedNote sample;
    public final NotePosition profile;
    public final long time;

    public PlacedNote(TimedNote sample, NotePosition profile, long time) {
        this.sample = sample;
        this.profile = profile;
        this.time = time;
    }

    /**
     * A copy of source with the given fields; a set bit of keep (1 sample, 2 profile, 4 time)
     * keeps source's value instead.
     */
    public static PlacedNote copy(PlacedNote source, TimedNote sample, NotePosition profile, int keep) {
        return new PlacedNote((keep & 1) != 0 ? source.sample : sample, (keep & 2) != 0 ? source.profile : profile, source.time);
    }
}
