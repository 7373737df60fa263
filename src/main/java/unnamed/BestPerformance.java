package unnamed;

/**
 * The best numbers a lesson has been played with, each on its own (they may come from different
 * runs): most hits, longest streak, fewest errors, best accuracy and best timing precision.
 */
public final class BestPerformance {
    public final int bestHits;
    public final int bestStreak;
    public final float bestAccuracy;
    public final float bestTimingPrecision;
    public final int bestErrors;

    public BestPerformance(int bestHits, int bestStreak, float bestAccuracy, float bestTimingPrecision, int bestErrors) {
        this.bestHits = bestHits;
        this.bestStreak = bestStreak;
        this.bestAccuracy = bestAccuracy;
        this.bestTimingPrecision = bestTimingPrecision;
        this.bestErrors = bestErrors;
    }
}
