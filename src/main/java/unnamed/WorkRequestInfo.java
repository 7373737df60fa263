/*
 * Holds a work request's UUID, its WorkSpec and its tag set in final fields. The set is stored as
 * passed, not copied.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class WorkRequestInfo {
    public final UUID id;
    public final WorkSpec state;
    public final Set tags;

    public WorkRequestInfo(UUID id, WorkSpec workSpec, Set set) {
        this.id = id;
        this.state = workSpec;
        this.tags = set;
    }
}
