/*
 * Supplies no-op defaults for four callbacks; the three that take a Continuation return
 * Unit.INSTANCE at once, so implementers override only what they need.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ActionDefaults {
   default Object onCheck(Continuation continuation) {
      return Unit.INSTANCE;
   }

   default void onReset() {
   }

   default Object onAction(boolean enabled, Continuation continuation) {
      return Unit.INSTANCE;
   }

   default Object onToggle(boolean enabled, Continuation continuation) {
      return Unit.INSTANCE;
   }
}
