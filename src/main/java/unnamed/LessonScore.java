package unnamed;

import java.util.ArrayList;

/**
 * The score of one lesson run, and the shared state of the run in progress.
 *
 * The static fields are the run's state that the lesson manager and the main screen share: whether
 * a run is active (the player's hits are checked) and playing, whether it has finished, whether a
 * chord (notes struck together) is being collected, the id of the sound expected now, the number
 * of mistakes so far, and graceHits, the forgiveness left after a chord or a mistake (1 forgives
 * the next wrong hit, 2 forgives none).
 *
 * An instance scores the timing of each completed step: the main screen compares the gap the
 * player took since the previous step with the gap the lesson expects, and adds the points,
 * precision and streak it earns (see MainActivity.recordKitHit).
 */
public final class LessonScore {
    public static volatile boolean active;
    public static volatile boolean playing;
    public static volatile boolean finished;
    public static volatile boolean chordPending;
    /** When set, every hit that is not the expected sound counts as a mistake. */
    public static volatile boolean strictMode;
    public static volatile int graceHits;
    public static volatile int mistakeCount;
    public static volatile int currentNoteType;

    /** Steps completed, scored or not. */
    public int steps;
    /** Steps whose timing was scored (every completed step after the first). */
    public int scoredSteps;
    public Double prevExpected;
    public Double prevRecorded;
    public double expectedDelta;
    /** The mistake count at the last scored step; a change since then breaks the streak. */
    public int lastMistakes;
    public int streak;
    public int maxCombo;
    public double accuracySum;
    public double points;
    public long maxPoints;
    /** Set after a seek, until the next reset. */
    public boolean afterSeek;
    /** How the run is scored; set by the lesson's owner (1: a run that scored nothing counts as one perfect step). */
    public int mode;
    public double percentage;
    public float hitRate;
    public float averageAccuracy;
    public int stars;
    /** The precision of each scored step, in order. */
    public final ArrayList resultData = new ArrayList();

    /**
     * Records the precision of a scored step (1 is perfect timing) and extends the streak; the
     * longest streak of the run is kept in maxCombo.
     */
    public final void addPrecision(double precision) {
        this.resultData.add(precision);
        this.streak++;
        if (this.streak > this.maxCombo) {
            this.maxCombo = this.streak;
        }
    }

    /** Clears this run's scoring, for a restart or a seek. */
    public final void reset() {
        this.steps = 0;
        this.scoredSteps = 0;
        this.prevExpected = null;
        this.prevRecorded = null;
        this.expectedDelta = 0.0;
        this.lastMistakes = 0;
        this.streak = 0;
        this.maxCombo = 0;
        this.accuracySum = 0.0;
        this.points = 0.0;
        this.maxPoints = 0L;
        this.afterSeek = false;
        this.percentage = 0.0;
        this.hitRate = 0.0f;
        this.averageAccuracy = 0.0f;
        this.stars = 0;
        this.resultData.clear();
    }
}
