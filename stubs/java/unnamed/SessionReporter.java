// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served; the app never starts
// it), under the renamed name the tree uses; persists nothing.
package unnamed;

public class SessionReporter {
    public void persistEvent(Throwable throwable, Thread thread, String type, Object metadata, boolean fatal) {
    }
}
