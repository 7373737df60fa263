package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * The score AbstractLessonManager.buildScore shares while it builds: the placed notes, the split-off
 * extra notes, the lesson note indexes, each bar's meter, the pad limit and the options. Empty
 * outside a build.
 */
public final class ScoreState {
    public static ArrayList timedNotes = new ArrayList();
    public static ArrayList extraNotes;
    public static ArrayList noteIndices = new ArrayList();
    public static Map numerators = new LinkedHashMap();
    public static Map denominators = new LinkedHashMap();
    public static int padLimit;
    public static Map options = MapsKt.emptyMap();

    private ScoreState() {
    }
}
