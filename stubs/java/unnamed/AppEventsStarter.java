// Stand-in for the Facebook SDK's app events start-up holder (not served; the app never
// initializes the SDK): whether the start task has been run in this process.
package unnamed;

public final class AppEventsStarter {
    public static final AppEventsStarter INSTANCE = new AppEventsStarter();
    public static boolean started;

    private AppEventsStarter() {
    }
}
