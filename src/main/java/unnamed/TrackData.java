package unnamed;

/**
 * A loop's count-in: count is the number of beats counted in (a bar; 0 is taken as 4), at bpm
 * beats per minute; lengthInEighths is how long the loop waits after the count-in, in eighths of a
 * beat.
 */
public final class TrackData {
    public int count;
    public int bpm;
    public int lengthInEighths;

    public TrackData(int count, int bpm, int lengthInEighths) {
        this.count = count;
        this.bpm = bpm;
        this.lengthInEighths = lengthInEighths;
    }
}
