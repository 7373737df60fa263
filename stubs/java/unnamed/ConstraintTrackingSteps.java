// Stand-in for WorkManager 2.10's ConstraintTrackingWorker coroutine steps (the wait for the
// constraints to stop being met, and the delegate worker's run; the served WorkManager 2.9.1 runs
// that worker without them). Nothing in the app builds these steps: the wait ends at once with
// an unknown stop reason and the run answers failure.
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintTrackingSteps {
    private ConstraintTrackingSteps() {
    }

    public static int awaitConstraintsNotMet(Object tracker, Object workSpec) {
        return WorkInfo.STOP_REASON_UNKNOWN;
    }

    public static Object runWorker(ConstraintTrackingWorker worker, Object delegate, Object tracker, Object workSpec) {
        return ListenableWorker.Result.failure();
    }
}
