// Stand-in for outside code (library not identified; not served) that one of TaskSuspendLambda's
// merged suspend lambdas (kind 7) names. Nothing in the app builds that kind, so this does nothing
// beyond holding the preferences DataStore it reads.
package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

/** A holder of a preferences DataStore; the lambda reads a snapshot of its data as a map. */
public final class PreferencesRepository {
    public final DataStore<Preferences> store;

    public PreferencesRepository(DataStore<Preferences> store) {
        this.store = store;
    }
}
