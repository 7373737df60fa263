/*
 * Immutable value pairing a time in milliseconds with a tempo in beats per minute, with equality
 * and hashing over both fields.
 */
package unnamed;

public final class TempoPoint2 {
    public final double timeMs;
    public final double bpm;

    public TempoPoint2(double timeMs, double bpm) {
        this.timeMs = timeMs;
        this.bpm = bpm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TempoPoint2)) {
            return false;
        }
        TempoPoint2 tempoPoint2 = (TempoPoint2) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how Double.hashCode behaves.
        return Double.compare(this.timeMs, tempoPoint2.timeMs) == 0 && Double.compare(this.bpm, tempoPoint2.bpm) == 0;
    }

    @Override
    public final int hashCode() {
        // hash = 31 * hash(timeMs) + hash(bpm), so swapping the two values generally changes the
        // result.
        return Double.hashCode(this.bpm) + (Double.hashCode(this.timeMs) * 31);
    }

    @Override
    public final String toString() {
        return "TempoPoint(timeMs=" + this.timeMs + ", bpm=" + this.bpm + ")";
    }
}
