package unnamed;

import androidx.work.Logger;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

/** WorkManager's constraint tracking launcher (the tree's copy of its WorkConstraintsTrackerKt). */
public abstract class WorkConstraintsTrackerKt {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    /**
     * Runs the tracking task in a scope built from taskContext; the returned Job can cancel it.
     */
    public static final Job launchTracker(WorkConstraintsTracker controller, WorkSpec tracker, CoroutineDispatcher taskContext, OnConstraintsStateChangedListener listener) {
        controller.getClass();
        taskContext.getClass();
        listener.getClass();
        // The dump launched WorkManager's own tracking block (SuspendingTask2 kind 11: collect the
        // tracker's constraint states for the work spec and report each to the listener) in a
        // scope of the dispatcher; the served WorkManager's listen does exactly that.
        return androidx.work.impl.constraints.WorkConstraintsTrackerKt.listen(controller, tracker, taskContext, listener);
    }
}
