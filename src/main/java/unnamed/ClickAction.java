package unnamed;

import android.view.View;

import br.com.dalvelio.congasandbongosfree.MainActivity;

public final class ClickAction implements View.OnClickListener {
   public final byte $action;

   public final int $position;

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
            MainActivity activity = ActivityHolder.mainActivity;
            if (activity != null) {
               LifecycleScope scope = FragmentExtensions.getLifecycleScope(activity);
               os0 dispatcher = mw0.a;
               AppUtils.launchWithDefaults(scope, CoroutineContextHolder.mainDispatcher.immediate, null,
                     new MainActivityTask(activity, position, null, (byte) 0), 2);
            }
      }
   }
}
