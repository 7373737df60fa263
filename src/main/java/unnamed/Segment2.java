package unnamed;

/** A stretch of a lesson at one tempo: from startMs (ms from the lesson's start) on, bpm. */
public final class Segment2 {
    public final double startMs;
    public final double bpm;

    public Segment2(double startMs, double bpm) {
        this.startMs = startMs;
        this.bpm = bpm;
    }
}
