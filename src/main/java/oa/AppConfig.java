package oa;

/**
 * App-wide switches that a build or a test sets before the screens read them.
 */
public final class AppConfig {

    /**
     * When set, the loops list (api.dto.LoopsDTO.getLoops) is shown as the server sent it,
     * loops dated after today included; off by default.
     */
    public static boolean bypassDateFilter = false;

    private AppConfig() {
    }
}
