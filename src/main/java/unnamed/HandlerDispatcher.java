/*
 * Keeps an insertion-ordered set of dispatch listeners guarded by a lock, and forwards messages to
 * the main thread. postMessage turns each argument into text and posts a PostMessageTask to a
 * Handler on the main looper, so callers on any thread can use it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class HandlerDispatcher implements MessageDispatcher {
   public final MessageTarget owner;

   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   public final Object lock = new Object();
   public final LinkedHashSet pending = new LinkedHashSet<>();

   public HandlerDispatcher(MessageTarget owner, DispatchScheduler scheduler) {
      this.owner = owner;
   }

   public final boolean addIfAbsent(DispatchListener listener) {
      boolean added;
      synchronized (this.lock) {
         // LinkedHashSet rejects duplicates, so a listener already present returns false and keeps
         // its original position.
         added = this.pending.add(listener);
      }
      return added;
   }

   public final void postMessage(MessageTarget target, String message, Object... args) {
      ArrayList list = new ArrayList<>(args.length);
      // A null argument fails instanceof and then throws NullPointerException at toString.
      for (Object arg : args) {
         // String arguments are wrapped in single quotes
         list.add(arg instanceof String ? "'" + arg + '\'' : arg.toString());
      }

      PostMessageTask task = new PostMessageTask(target, message, list, (byte) 7);
      this.mainHandler.post(task);
   }
}
