package unnamed;

/**
 * A run of a lesson next to the best before it: the run, how its hits, streak, errors and timing
 * precision differ from the earlier best (this run minus the best; 0 when there was none), whether
 * each is better, worse or the same (fewer errors is better), and the best after this run.
 */
public final class LessonReview {
    public final LessonPerformance performance;
    public final int hitsDelta;
    public final int streakDelta;
    public final int errorsDelta;
    public final float precisionDelta;
    public final DeltaTrend hitsTrend;
    public final DeltaTrend streakTrend;
    public final DeltaTrend errorsTrend;
    public final DeltaTrend precisionTrend;
    public final BestPerformance bestPerformance;

    public LessonReview(LessonPerformance performance, int hitsDelta, int streakDelta, int errorsDelta, float precisionDelta, DeltaTrend hitsTrend, DeltaTrend streakTrend, DeltaTrend errorsTrend, DeltaTrend precisionTrend, BestPerformance bestPerformance) {
        this.performance = performance;
        this.hitsDelta = hitsDelta;
        this.streakDelta = streakDelta;
        this.errorsDelta = errorsDelta;
        this.precisionDelta = precisionDelta;
        this.hitsTrend = hitsTrend;
        this.streakTrend = streakTrend;
        this.errorsTrend = errorsTrend;
        this.precisionTrend = precisionTrend;
        this.bestPerformance = bestPerformance;
    }
}
