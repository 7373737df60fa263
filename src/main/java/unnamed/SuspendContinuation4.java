/*
 * Continuation for a suspending call of the given task. Its fields keep values across suspension,
 * and on resume it records the result, sets the sign bit of label and re-enters run with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
  public SuspendTask savedTask;
  public Object savedValue;
  public Object savedItem;
  public FileSyncWriter flow;
  public Object result;
  public int label;
  public final SuspendTask stateMachine;

  public SuspendContinuation4(SuspendTask stateMachine, ContinuationBase completion) {
    super(completion);
    this.stateMachine = stateMachine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    return stateMachine.run(null, this);
  }
}
