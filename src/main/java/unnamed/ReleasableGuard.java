/*
 * Reports a state failure from checkNotReleased once the volatile released flag is set.
 */
package unnamed;

public final class ReleasableGuard {
   public volatile boolean released;

   public final void checkNotReleased() {
      if(this.released) {
         Checks2.failState("Already released");
      }

   }
}
