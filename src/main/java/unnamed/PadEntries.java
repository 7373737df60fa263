package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The six drum pads (each drum's slap, open and bass), in id order: the pads the velocity screen lists. */
public final class PadEntries {
    public static final List<LessonStatus> ALL = Collections.unmodifiableList(Arrays.asList(LessonStatus.SLAP_L,
            LessonStatus.OPEN_L, LessonStatus.BASS_L, LessonStatus.SLAP_R, LessonStatus.OPEN_R, LessonStatus.BASS_R));

    private PadEntries() {
    }
}
