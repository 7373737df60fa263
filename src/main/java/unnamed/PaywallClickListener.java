/*
 * Click handler for the paywall screen; the action byte decides what a click does. It can start a
 * purchase, finish with the monthly or annual plan, or open subscription management. It can also
 * finish with a recovery offer or with the selected plan. Results leave through finishWithResult
 * as a code and a token.
 */
package unnamed;

import android.view.View;

import com.ralvaria.kolb_general.premiumversion.PaywallActivity;

import java.util.Set;

public final class PaywallClickListener implements View.OnClickListener {
   public final byte action;
   public final PaywallActivity activity;

   public PaywallClickListener(PaywallActivity activity, byte action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      byte action = this.action;
      PaywallActivity activity = this.activity;
      Set validTypes = PaywallActivity.VALID_PAYWALL_TYPES;
      switch(action) {
         case 0:
            activity.startPurchase();
            break;
         case 1:
            if(activity.hasMonthlyPlan()) {
               activity.finishWithResult(1000, activity.monthlyToken);
            }
            break;
         case 2:
            boolean hasMonthly;
            // Monthly counts as available only with a non-empty price and a plan.
            if(activity.monthlyPrice != null && activity.monthlyPrice.length() != 0 && activity.monthlyPlan != null) {
               hasMonthly = true;
            } else {
               hasMonthly = false;
            }

            boolean hasAnnual;
            // Annual also needs a positive micros price. It wins over monthly when both are
            // available, and if neither is available the click does nothing.
            if(activity.annualPrice != null && activity.annualPrice.length() != 0 && activity.annualPlan != null && activity.annualPriceMicros > 0L) {
               hasAnnual = true;
            } else {
               hasAnnual = false;
            }

            if(hasAnnual) {
               activity.finishWithResult(2000, activity.annualToken);
            } else if(hasMonthly) {
               activity.finishWithResult(1000, activity.monthlyToken);
            }
            break;
         case 3:
            activity.openSubscriptionManagement();
            break;
         case 4:
            RecoveryOffer selection = activity.buildPurchaseInfo();
            if(selection != null) {
               // A null offer leaves the activity open.
               activity.finishWithResult(selection.requestCode, selection.token);
            }
            break;
         case 5:
            activity.finishWithSelectedPlan();
            break;
         default:
            // Any action not listed above opens subscription management, as action 3 does.
            activity.openSubscriptionManagement();
      }

   }
}
