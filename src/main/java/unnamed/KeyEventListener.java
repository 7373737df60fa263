/*
 * Forwards each key event to the DialogHost and returns that host's boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventListener implements KeyEventHandler {
   public final DialogHost delegate;

   public KeyEventListener(DialogHost delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean onKeyEvent(KeyEvent event) {
      return this.delegate.handleKeyEvent(event);
   }
}
