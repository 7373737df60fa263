/*
 * Abstract base joining ModelNode and ModelContract, with a NO_FLAGS constant of 0.
 */
package unnamed;

public abstract class AbstractModelBase extends ModelNode implements ModelContract {
   public static final int NO_FLAGS;

   static {
      NO_FLAGS = 0;
   }
}
