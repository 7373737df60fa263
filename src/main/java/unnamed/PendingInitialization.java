/*
 * Holds an activity, a callback and a lifecycle observer that is set after construction. Equality
 * and hash cover all three: the activity by equals, the callback by reference, the observer
 * null-safely. Setting lifecycleObserver therefore changes the hash of an object already in a hash
 * set.
 */
package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

public final class PendingInitialization {
   public final MainActivity activity;
   public final InitCallback callback;
   /**
    * Starts null and is the only mutable field.
    */
   public InitLifecycleObserver lifecycleObserver;

   public PendingInitialization(MainActivity activity, InitCallback callback) {
      super();
      this.activity = activity;
      this.callback = callback;
      this.lifecycleObserver = null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PendingInitialization)) {
         return false;
      } else {
         PendingInitialization that = (PendingInitialization)other;
         return this.activity.equals(that.activity) && this.callback == that.callback && Intrinsics.areEqual(this.lifecycleObserver, that.lifecycleObserver);
      }
   }

   @Override
   public final int hashCode() {
      // activity and callback must be non-null, or hashCode throws NullPointerException.
      return (this.activity.hashCode() * 31 + this.callback.hashCode()) * 31 + (this.lifecycleObserver == null ? 0 : this.lifecycleObserver.hashCode());
   }

   @Override
   public final String toString() {
      return "PendingInitialization(activity=" + this.activity + ", callback=" + this.callback + ", lifecycleObserver=" + this.lifecycleObserver + ")";
   }
}
