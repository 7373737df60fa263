/*
 * Pre-draw callback that forwards to one of two helper calls chosen by mode, passing the stored
 * target and returning that call's answer on whether drawing goes ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final Object target;
   public final byte mode;

   public PreDrawListener(Object target, byte mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final boolean onPreDraw() {
      // Mode 0 casts target to the first type and any other mode to the second, so the target must
      // match its mode.
      switch (this.mode) {
         case 0:
            return com.vungle.ads.internal.c1.d((com.vungle.ads.internal.c1)this.target);
         default:
            return com.applovin.impl.k5.e((com.applovin.impl.k5)this.target);
      }
   }
}
