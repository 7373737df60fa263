package unnamed;

/**
 * App-wide state flags. animating: the lesson score screen's result animation is running
 * (LessonScoreTask sets it when the animation starts; LessonScoreAnimListener clears it once the
 * buttons are back).
 */
public final class Flags {
    public static boolean animating;

    private Flags() {
    }
}
