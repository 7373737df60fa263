/*
 * A clickable text span that, on click, packs its span id into a Bundle and fires the stored
 * accessibility action id on the host's node info.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
   public final int spanId;
   public final int actionId;
   public final ActionHost actionHost;

   public AccessibilityClickableSpan(int spanId, ActionHost actionHost, int actionId) {
      this.spanId = spanId;
      this.actionHost = actionHost;
      this.actionId = actionId;
   }

   @Override
   public final void onClick(View view) {
      Bundle bundle = new Bundle();
      bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
      // The action id given at construction is sent unchanged, with the bundle as its arguments.
      actionHost.nodeInfo.performAction(actionId, bundle);
   }
}
