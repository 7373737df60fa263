package unnamed;

/** The app-open ad's preload state: its ad unit and whether a preload is still running. */
public final class AppOpenAdState {
    public static volatile boolean isPreloading;
    public static String adUnitId;

    private AppOpenAdState() {
    }
}
