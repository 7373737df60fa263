package unnamed;

/** Compares a lesson run with the lesson's best so far. */
public final class LessonReviewBuilder {
    private LessonReviewBuilder() {
    }

    /**
     * The review of performance against best (null: the lesson has no stored best, so nothing
     * changed and this run is the best). The new best keeps, number by number, the better of the
     * two: more hits, a longer streak, fewer errors, higher accuracy and precision.
     */
    public static LessonReview build(BestPerformance best, LessonPerformance performance) {
        if (best == null) {
            BestPerformance first = new BestPerformance(performance.hits, performance.streak, performance.accuracy, performance.precision, performance.errors);
            return new LessonReview(performance, 0, 0, 0, 0.0f, DeltaTrend.UNCHANGED, DeltaTrend.UNCHANGED, DeltaTrend.UNCHANGED, DeltaTrend.UNCHANGED, first);
        }
        int hitsDelta = performance.hits - best.bestHits;
        int streakDelta = performance.streak - best.bestStreak;
        int errorsDelta = performance.errors - best.bestErrors;
        float precisionDelta = performance.precision - best.bestTimingPrecision;
        BestPerformance after = new BestPerformance(
                Math.max(best.bestHits, performance.hits),
                Math.max(best.bestStreak, performance.streak),
                Math.max(best.bestAccuracy, performance.accuracy),
                Math.max(best.bestTimingPrecision, performance.precision),
                Math.min(best.bestErrors, performance.errors));
        return new LessonReview(performance, hitsDelta, streakDelta, errorsDelta, precisionDelta,
                trend(hitsDelta), trend(streakDelta), trend(-errorsDelta), trend(precisionDelta), after);
    }

    /** IMPROVED for a gain, WORSENED for a loss. */
    private static DeltaTrend trend(float gain) {
        if (gain > 0.0f) {
            return DeltaTrend.IMPROVED;
        }
        return gain < 0.0f ? DeltaTrend.WORSENED : DeltaTrend.UNCHANGED;
    }
}
