package unnamed;

public abstract class WorkConstraintsTrackerKt {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    /**
     * Runs the tracking task in a scope built from taskContext; the returned Job can cancel it.
     */
    public static final Job launchTracker(Controller controller, Tracker tracker, TaskContext taskContext, Listener listener) {
        controller.getClass();
        taskContext.getClass();
        listener.getClass();
        return AppUtils.launchWithDefaults(Analytics.createScope(taskContext), null, null, new SuspendingTask2(controller, tracker, listener, null, (byte) 11), 3);
    }
}
