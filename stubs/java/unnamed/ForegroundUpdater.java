// Stand-in for WorkManager's WorkForegroundUpdater state (renamed outside library code; the served
// androidx.work.impl.utils.WorkForegroundUpdater keeps these members package-private), read by
// TaskRunner's default kind (the step that moves a work spec to the foreground). Nothing in the app
// builds that kind.
package unnamed;

import androidx.work.impl.model.WorkSpecDao;

public final class ForegroundUpdater {
    public final WorkSpecDao workSpecDao;
    public final WorkProcessor processor;

    public ForegroundUpdater(WorkSpecDao workSpecDao, WorkProcessor processor) {
        this.workSpecDao = workSpecDao;
        this.processor = processor;
    }
}
