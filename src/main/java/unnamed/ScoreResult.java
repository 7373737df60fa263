package unnamed;

/**
 * What the score screen shows for a run, once saved: the lesson's best score before the run
 * (score) and after it (bestScore), its stars before, in this run (starCount) and after, the
 * review of the run against the earlier best (summary), and the course progress before and after
 * the run (null for a standalone lesson or a replay).
 */
public final class ScoreResult {
    public final float score;
    public final float bestScore;
    public final int previousStars;
    public final int starCount;
    public final int bestStarCount;
    public final LessonReview summary;
    public final LevelProgress previousProgress;
    public final LevelProgress levelProgress;

    public ScoreResult(float score, float bestScore, int previousStars, int starCount, int bestStarCount, LessonReview summary, LevelProgress previousProgress, LevelProgress levelProgress) {
        this.score = score;
        this.bestScore = bestScore;
        this.previousStars = previousStars;
        this.starCount = starCount;
        this.bestStarCount = bestStarCount;
        this.summary = summary;
        this.previousProgress = previousProgress;
        this.levelProgress = levelProgress;
    }
}
