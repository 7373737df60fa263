// Stand-in for the observer registry of a newer Room's InvalidationTracker (Room 2.7; the served
// Room 2.5.0 keeps its observers private): the observers by key, guarded by a lock. The app
// registers no Room observer.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class TrackRegistry {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map entries = new LinkedHashMap();
}
