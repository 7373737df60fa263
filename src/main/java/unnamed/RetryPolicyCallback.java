/*
 * Reports every failure as not retryable, whatever the throwable.
 */
package unnamed;

public final class RetryPolicyCallback extends ErrorAwareTask {
  public RetryPolicyCallback(TaskContext taskContext) {
    super(taskContext);
  }

  @Override
  public boolean isRetryable(Throwable th) {
    return false;
  }
}
