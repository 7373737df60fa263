/*
 * Blocks the calling thread until a Play services Task finishes or a timeout passes, then returns
 * or throws to match the task's outcome. A SuccessListener holding a CountDownLatch is registered
 * as a continuation on a dedicated one-thread executor. The continuation therefore runs on that
 * executor rather than on the caller's thread, even when the caller is the main thread.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {
   public static final ExecutorService continuationExecutor;

   static {
      AtomicLong threadCounter = new AtomicLong(1L);
      CountingThreadFactory threadFactory = new CountingThreadFactory(threadCounter);
      ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
      LinkedBlockingQueue queue = new LinkedBlockingQueue();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // The pool has one core thread and one maximum thread with an unbounded queue, so
      // DiscardPolicy drops tasks only after shutdown. The unconfigurable wrapper keeps callers
      // from resizing or reconfiguring the pool.
      ExecutorService executor = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, unit, queue, threadFactory, discardPolicy));
      Runtime runtime = Runtime.getRuntime();
      // On JVM exit, this hook runs ExecutorShutdownRunnable variant 1 on the executor.
      Thread shutdownHook = new Thread(new ExecutorShutdownRunnable(executor, (byte)1), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor");
      runtime.addShutdownHook(shutdownHook);
      continuationExecutor = executor;
   }

   public static void awaitResult(Task task) throws InterruptedException, TimeoutException {
      CountDownLatch latch = new CountDownLatch(1);
      SuccessListener listener = new SuccessListener(latch, (byte)29);
      task.continueWith(continuationExecutor, listener);
      Looper mainLooper = Looper.getMainLooper();
      Looper currentLooper = Looper.myLooper();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // waits a shorter time when called on the main thread
      if (mainLooper == currentLooper) {
         latch.await(3000L, unit);
      } else {
         latch.await(4000L, unit);
      }

      // The result of await is ignored, and the task's state decides the outcome. For example, a
      // task still running after the 4000 ms wait on a worker thread is neither successful nor
      // canceled nor complete, so TimeoutException is thrown. A finished failure has its exception
      // rethrown through Assertions.rethrow.
      if (task.isSuccessful()) {
         task.getResult();
         return;
      } else if (task.isCanceled()) {
         throw new CancellationException("Task is already canceled");
      } else if (!task.isComplete()) {
         throw new TimeoutException();
      } else {
         Assertions.rethrow(task.getException());
      }
   }
}
