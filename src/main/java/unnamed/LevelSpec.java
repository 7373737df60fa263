package unnamed;

/**
 * The spec AbstractLessonManager keeps for each of the kit's pads (keyed by pad id): two numbers,
 * first and second, that the built score carries with it as its options.
 */
public final class LevelSpec {
    public final int first;
    public final int second;

    public LevelSpec(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
