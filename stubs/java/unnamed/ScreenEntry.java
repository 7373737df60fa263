// Stand-in for an outside library's navigation entry (see ScreenNavigator): a route.
package unnamed;

public final class ScreenEntry {
    public final String route;

    public ScreenEntry(String route) {
        this.route = route;
    }
}
