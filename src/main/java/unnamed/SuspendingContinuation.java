/*
 * Continuation that re-enters await, keeping a ContextHolder, the last result and a label.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation4 {
   public ContextHolder holder;
   public java.lang.Object result;
   public int label;

   public SuspendingContinuation(Continuation3 completion) {
      super(completion);
   }

   @Override
   public final java.lang.Object invokeSuspend(java.lang.Object result) {
      this.result = result;
      // The top bit is set before the call; for example, label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return AtomicHelper.await(null, null, this);
   }
}
