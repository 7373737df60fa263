// Stand-in for the Firebase transport runtime's Uploader stores (private in the served
// transport-runtime): the event store and the client health metrics store its critical sections
// write to. RuleLoader's CriticalSection forms hold it; nothing in the app builds them.
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class EventUploader {
    public final EventStore eventStore;
    public final ClientHealthMetricsStore healthStore;

    public EventUploader(EventStore eventStore, ClientHealthMetricsStore healthStore) {
        this.eventStore = eventStore;
        this.healthStore = healthStore;
    }
}
