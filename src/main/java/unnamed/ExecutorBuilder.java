/*
 * Gathers pool settings and builds a named ThreadPoolExecutor wrapped in ExecutorWrapper. An
 * unlimited builder uses zero core threads, an unbounded maximum and a SynchronousQueue, so each
 * task is handed to a thread rather than queued. A bounded builder uses a PriorityBlockingQueue
 * and a fixed thread count from setThreadCount. A name must be set before build.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorBuilder {
  
  public final TaskQueueFactory taskQueueFactory;
  public final ThreadNameFactory threadNameFactory;
  public final boolean allowCoreThreadTimeout;
  public short keepAliveTime;
  public String name;
  public final boolean unlimited;
  public int corePoolSize;
  public int maxPoolSize;

  public ExecutorBuilder(boolean allowCoreThreadTimeout, boolean unlimited) {
    this.taskQueueFactory = new TaskQueueFactory((byte) 1);
    this.threadNameFactory = ThreadNameFactory.DEFAULT;
    this.allowCoreThreadTimeout = allowCoreThreadTimeout;
    this.unlimited = unlimited;
    if (unlimited) {
      // Bounded builders keep both sizes at 0, which ThreadPoolExecutor rejects, so they need
      // setThreadCount(n) with n at least 1 before build.
      this.corePoolSize = 0;
      this.maxPoolSize = Integer.MAX_VALUE;
    }
  }

  public ExecutorWrapper build() {
    // A null or empty name is reported and build returns null rather than throwing.
    if (TextUtils.isEmpty(name)) {
      ErrorReporter.reportInvalid(name, "Name must be non-null and non-empty, but given: ");
      return null;
    } else {
      ThreadPoolExecutor executor = new ThreadPoolExecutor(
              corePoolSize,
              maxPoolSize,
              keepAliveTime,
              TimeUnit.MILLISECONDS,
              unlimited ? new SynchronousQueue<Runnable>() : new PriorityBlockingQueue<Runnable>(),
              new NamedThreadFactory(taskQueueFactory, name, threadNameFactory, allowCoreThreadTimeout)
      );
      // Guarded because ThreadPoolExecutor refuses core timeout with a zero keep-alive. Any
      // nonzero value turns it on, whatever allowCoreThreadTimeout says.
      if (keepAliveTime != 0L) {
        executor.allowCoreThreadTimeOut(true);
      }
      return new ExecutorWrapper(executor);
    }
  }

  public void setThreadCount(int size) {
    if (unlimited) {
      // Unlimited pools have fixed sizes, so this reports a failure and changes nothing.
      ExecutorChecks.fail("Thread count cannot be configured on an unlimited source executor");
      return;
    }
    corePoolSize = size;
    maxPoolSize = size;
  }
}
