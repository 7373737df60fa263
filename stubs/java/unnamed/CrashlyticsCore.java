// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served; the app never starts
// it), under the renamed name the tree uses; only the members called.
package unnamed;

public class CrashlyticsCore {
    public final CrashlyticsController controller = new CrashlyticsController();
}
