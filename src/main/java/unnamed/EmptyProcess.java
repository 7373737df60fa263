/*
 * A BaseProcess created with id -1 and name "Empty Process" whose execute ignores its arguments
 * and always returns ProcessRegistry.EMPTY_RESULT.
 */
package unnamed;

public final class EmptyProcess extends BaseProcess {
   public final ProcessRegistry parent;

   public EmptyProcess(ProcessRegistry parent) {
      super(parent, -1, "Empty Process");
      this.parent = parent;
   }

   @Override
   public final ProcessResult execute(String name, long start, long end) {
      return ProcessRegistry.EMPTY_RESULT;
   }
}
