/*
 * Counts the DeferredResult tasks not yet completed, starting from the array length. The count is
 * a volatile int changed atomically through the shared static field updater, not through a
 * per-instance atomic object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class PendingCounter {

  public static final AtomicIntegerFieldUpdater<PendingCounter> countUpdater =
      AtomicIntegerFieldUpdater.newUpdater(PendingCounter.class, "notCompletedCount$volatile");

  public final DeferredResult[] tasks;
  // Field name is looked up by the updater above
  private volatile int notCompletedCount$volatile;

  public PendingCounter(DeferredResult[] tasks) {
    this.tasks = tasks;
    notCompletedCount$volatile = tasks.length;
  }
}
