/*
 * Click listener that branches on its action byte: 0 refreshes one row of an ItemAdapter at the
 * stored position, and any other value dismisses a PaywallFeatureFragment and then, when
 * SequencerActivity.mainActivity is set, launches a MainActivityTask for that position on the
 * activity's lifecycle scope with the main immediate dispatcher.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ClickAction implements View.OnClickListener {
   public final byte $action;

   public final int $position;

   /**
    * Cast by action on click: ItemAdapter for 0 and PaywallFeatureFragment for every other value,
    * so a mismatched pair throws ClassCastException.
    */
   public final Object $this_apply;

   public ClickAction(byte action, int position, Object target) {
      this.$action = action;
      this.$this_apply = target;
      this.$position = position;
   }

   @Override
   public final void onClick(View view) {
      byte action = this.$action;
      int position = this.$position;
      Object target = this.$this_apply;
      switch (action) {
         case 0:
            ((ItemAdapter) target).notifyItemChanged(position);
            break;
         default:
            ((PaywallFeatureFragment) target).dismiss();
            MainActivity activity = SequencerActivity.mainActivity;
            // With no main activity the fragment is still dismissed, but no task is launched.
            if (activity != null) {
               LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
               CoroutineDispatcher dispatcher = Dispatchers.getDefault();
               AppUtils.launchWithDefaults(scope, Dispatchers.getMain().getImmediate(), null,
                     new MainActivityTask(activity, position, null, (byte) 0), 2);
            }
      }
   }
}
