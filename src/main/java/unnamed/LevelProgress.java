package unnamed;

/**
 * The player's level over a course of lessons, from the stars earned in it: the stars earned
 * (totalStars) out of the stars the course holds (5 per lesson, maxStars). A level takes
 * STARS_PER_LEVEL stars (what one lesson can give), starting at level 1; progressCurrent of
 * progressTarget stars are earned toward the next level (progressFraction of it).
 */
public final class LevelProgress {
    public static final int STARS_PER_LEVEL = 5;

    public final int totalStars;
    public final int maxStars;
    public final int level;
    public final int progressCurrent;
    public final int progressTarget;
    public final float progressFraction;

    public LevelProgress(int totalStars, int maxStars, int level, int progressCurrent, int progressTarget, float progressFraction) {
        this.totalStars = totalStars;
        this.maxStars = maxStars;
        this.level = level;
        this.progressCurrent = progressCurrent;
        this.progressTarget = progressTarget;
        this.progressFraction = progressFraction;
    }

    /** The progress of totalStars stars earned over lessonCount lessons. */
    public static LevelProgress progressOf(int totalStars, int lessonCount) {
        int maxStars = Math.max(0, lessonCount) * 5;
        int stars = Math.max(0, Math.min(totalStars, maxStars));
        int current = stars % STARS_PER_LEVEL;
        return new LevelProgress(stars, maxStars, stars / STARS_PER_LEVEL + 1, current, STARS_PER_LEVEL, current / (float) STARS_PER_LEVEL);
    }
}
