/*
 * A Supplier that, when invoked, launches an InterstitialTask on GlobalScope through
 * AppUtils.launchWithDefaults. The task carries the stored activity, ad unit id and a method
 * reference to the stored callback. The mode byte chooses which InterstitialTask variant is built.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;

public final class LaunchCoroutineAction implements Supplier {
   public final Activity activity;
   public final String adUnitId;
   public final Supplier callback;
   /**
    * Mode 0 builds InterstitialTask variant 1, and any other value, negatives included, builds
    * variant 2.
    */
   public final byte mode;

   public LaunchCoroutineAction(Activity activity, String adUnitId, Supplier callback, byte mode) {
      this.mode = mode;
      this.activity = activity;
      this.adUnitId = adUnitId;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      byte currentMode = this.mode;
      Unit result = Unit.INSTANCE;
      switch (currentMode) {
         case 0:
            Activity firstActivity = this.activity;
            String firstAdUnitId = this.adUnitId;
            Supplier firstCallback = this.callback;
            // The callback is passed as firstCallback::invoke, so the task reaches it through this
            // Supplier's invoke whenever the task chooses to call it.
            AppUtils.launchWithDefaults(GlobalScope.INSTANCE, null, null, new InterstitialTask(firstActivity, firstAdUnitId, firstCallback::invoke, null, (byte)1), 3);
            break;
         default:
            Activity otherActivity = this.activity;
            String otherAdUnitId = this.adUnitId;
            Supplier otherCallback = this.callback;
            AppUtils.launchWithDefaults(GlobalScope.INSTANCE, null, null, new InterstitialTask(otherActivity, otherAdUnitId, otherCallback::invoke, null, (byte)2), 3);
      }

      // Always returns Unit, whatever the mode.
      return result;
   }
}
