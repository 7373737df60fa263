/*
 * Runnable that calls runTask and passes any Exception to its TaskCompletionSource through
 * trySetException; built without a source, the exception is dropped, and Errors always propagate.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable4 implements Runnable {
  public final TaskCompletionSource taskSource;

  public abstract void runTask();

  public TaskRunnable4(TaskCompletionSource taskCompletionSource) {
    this.taskSource = taskCompletionSource;
  }

  public TaskRunnable4() {
    this.taskSource = null;
  }

  @Override
  public final void run() {
    try {
      this.runTask();
    } catch (Exception e) {
      TaskCompletionSource tcs = this.taskSource;
      if (tcs != null) {
        tcs.trySetException(e);
      }
    }
  }
}
