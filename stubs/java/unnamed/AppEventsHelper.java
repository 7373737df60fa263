// Stand-in for a Facebook SDK internal (the Facebook SDK is not served; the app never initializes
// it), under the name the tree uses; only the members called.
package unnamed;

public final class AppEventsHelper {
    private AppEventsHelper() {
    }
}
