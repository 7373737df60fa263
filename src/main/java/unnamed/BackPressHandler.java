/*
 * Back-press callback, enabled from creation, whose behaviour is picked by which. 0 treats the
 * activity as a PaywallActivity and starts a purchase. Any other value treats it as a
 * PedalEditorActivity: it saves the pedal's parameters, removes the pedal's effect unless
 * keepEffect is set, and finishes the editor. The activity must match the branch or the cast
 * throws ClassCastException.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.ralvaria.kolb_general.pedals.PedalEditorActivity;
import com.ralvaria.kolb_general.premiumversion.PaywallActivity;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressHandler extends OnBackPressedCallback {
   public final byte which;
   public final BaseActivity activity;

   public BackPressHandler(BaseActivity activity, byte which) {
      // true registers the callback enabled, so it intercepts back presses at once.
      super(true);
      this.which = which;
      this.activity = activity;
   }

   @Override
   public final void handleOnBackPressed() {
      switch (this.which) {
         case 0:
            PaywallActivity paywall = (PaywallActivity)this.activity;
            Set productIds = PaywallActivity.VALID_PAYWALL_TYPES;
            paywall.startPurchase();
            break;
         default:
            PedalEditorActivity.Companion pedalSlot = PedalEditorActivity.Companion;
            PedalEditorActivity editor = (PedalEditorActivity)this.activity;
            PedalModel pedal = editor.pedal;
            if (pedal != null) {
               SafeLazy holder = PedalParameterHelper.instance;
               PedalParameterHelper helper = PedalParameterHelper.pedalParameterHelper();
               ScaleRange p = editor.parameters;
               // parameters is a lateinit property; reading it before it is set throws
               // UninitializedPropertyAccessException naming it.
               if (p == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("parameters");
                  throw null;
               }

               // getClass acts only as a null check on helper before the static save.
               helper.getClass();
               PedalParameterHelper.save(editor, pedal, p);
            }

            // With no pedal neither save nor removal happens, but the editor still finishes below.
            if (!editor.keepEffect) {
               PedalModel current = editor.pedal;
               if (current != null) {
                  DspType dspType = current.dspType;
                  PedalStore existing = PedalStore.instance;
                  PedalStore premiumChecker;
                  // PedalStore.instance is created on first need and stored for later calls.
                  if (existing == null) {
                     premiumChecker = new PedalStore(editor, (byte) 25);
                     PedalStore.instance = premiumChecker;
                  } else {
                     premiumChecker = existing;
                  }
                  premiumChecker.removeEffect(dspType);
               }
            }

            editor.finish();
      }

   }
}
