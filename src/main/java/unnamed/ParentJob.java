/*
 * Disposable that exposes its parent TaskContext and can be cancelled with a cause.
 */
package unnamed;

public abstract interface ParentJob extends Disposable {
   TaskContext getParent();

   boolean cancelWithCause(Throwable cause);
}
