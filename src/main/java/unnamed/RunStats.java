package unnamed;

/** The five numbers of a run the score screen counts (hits, streak, errors, accuracy, precision). */
public final class RunStats {
    public final int hits;
    public final int streak;
    public final int errors;
    public final float accuracy;
    public final float precision;

    public RunStats(int hits, int streak, int errors, float accuracy, float precision) {
        this.hits = hits;
        this.streak = streak;
        this.errors = errors;
        this.accuracy = accuracy;
        this.precision = precision;
    }
}
