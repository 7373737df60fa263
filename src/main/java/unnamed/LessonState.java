package unnamed;

/**
 * Shared lesson flags. needsRefresh: the score screen moved on to another lesson (its unlock or
 * download may have changed the lesson list), so a list showing lessons should read them again.
 */
public final class LessonState {
    public static volatile boolean needsRefresh;

    private LessonState() {
    }
}
