/*
 * Scheduled task that runs a wrapped Runnable and keeps its submission time and blocking flag.
 */
package unnamed;

public final class RunnableTask extends ScheduledTask {
   public final Runnable task;

   public RunnableTask(Runnable task, long submissionTime, boolean blocking) {
      super(submissionTime, blocking);
      this.task = task;
   }

   @Override
   public final void run() {
      this.task.run();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Task[");
      Runnable task = this.task;
      // Builds text such as Task[Worker@…, 1200, Blocking] from the class name,
      // DebugStrings.hexAddress, the submission time and the flag.
      return Strings.appendAndBuild(builder.append(task.getClass().getSimpleName()).append('@').append(DebugStrings.hexAddress(task)).append(", ").append(this.submissionTime)
              .append(", "), this.blocking ? "Blocking" : "Non-blocking", ']');
   }
}
