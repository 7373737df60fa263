// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served; the app never starts
// it), under the renamed name the tree uses; only the members called.
// A session's user metadata: its metadata store and the user id.
package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

public final class SessionTask {
    public final CrashlyticsFileStore fileStore;
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);

    public SessionTask(CrashlyticsFileStore fileStore) {
        this.fileStore = fileStore;
    }
}
