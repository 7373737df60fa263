/*
 * Holds a Task for a ListenableTask. The pending description is the task's toString, or empty once
 * onDone has cleared the reference.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskHolder extends ListenableTask {
    public Task task;

    @Override // unnamed.ListenableTask
    public final void onDone() {
        this.task = null;
    }

    @Override // unnamed.ListenableTask
    public final String pendingDescription() {
        Task task = this.task;
        if (task == null) {
            return "";
        }
        return task.toString();
    }
}
