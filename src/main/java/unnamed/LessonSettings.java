package unnamed;

/**
 * How a lesson run shows itself. highlightEnabled: the pads of the coming notes light up when their
 * note-hit window opens (on, as the older lesson manager always lit the coming key).
 */
public final class LessonSettings {
    public static volatile boolean highlightEnabled = true;

    private LessonSettings() {
    }
}
