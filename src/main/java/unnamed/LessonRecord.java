package unnamed;

/**
 * One hit of a lesson: the id of the pad sound it is (LessonStatus.id; 0 is a rest). The lesson
 * manager keeps one for each hit it expects, and the main screen makes one for each pad the player
 * strikes; two records match when their sound ids are equal.
 */
public final class LessonRecord {
    public final int soundId;

    public LessonRecord(int soundId) {
        this.soundId = soundId;
    }
}
