package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/**
 * Play Games achievement ids by the names the app gives its achievements. The ids the Play Console
 * issued for this game are not in the source tree: each name maps to a placeholder id, named as
 * such, until the real ids are put here.
 */
public final class AchievementIds {
    public static final Map ids = MapsKt.mapOf(
            TuplesKt.to("achievement_play_all_beginners", "placeholder_id_achievement_play_all_beginners"),
            TuplesKt.to("achievement_play_with_metronome", "placeholder_id_achievement_play_with_metronome"),
            TuplesKt.to("achievement_go_premium", "placeholder_id_achievement_go_premium"));

    private AchievementIds() {
    }

    /** The id of the named achievement, or null for a name the game has no achievement for. */
    public static String idFor(String name) {
        return (String) ids.get(name);
    }
}
