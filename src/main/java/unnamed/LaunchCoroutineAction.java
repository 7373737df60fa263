package unnamed;

import android.app.Activity;

public final class LaunchCoroutineAction implements Supplier {
   public final Activity activity;
   public final String adUnitId;
   public final Supplier callback;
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
      xn4 result = xn4.a;
      // Mode 0 launches the ad request with mode 1, and every other value launches it with mode 2.
      switch (currentMode) {
         case 0:
            Activity firstActivity = this.activity;
            String firstAdUnitId = this.adUnitId;
            Supplier firstCallback = this.callback;
            CoroutineBuilders.launchWithDefaults(AppScope.scope, null, null, new InterstitialAdRequest(firstActivity, firstAdUnitId, firstCallback, null, (byte)1), 3);
            break;
         default:
            Activity otherActivity = this.activity;
            String otherAdUnitId = this.adUnitId;
            Supplier otherCallback = this.callback;
            CoroutineBuilders.launchWithDefaults(AppScope.scope, null, null, new InterstitialAdRequest(otherActivity, otherAdUnitId, otherCallback, null, (byte)2), 3);
      }

      // Always returns xn4.a, whatever the mode.
      return result;
   }
}
