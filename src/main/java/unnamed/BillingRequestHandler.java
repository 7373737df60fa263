/*
 * Holds the owner, listener, flag and id of one billing request. dispatchResult sets the owner's
 * state to 0, then calls report on the given handler, then complete, in that order.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzaj;
import com.google.android.gms.internal.play_billing.zzjs;

public final class BillingRequestHandler extends zzaj {
   public final BillingClientHost owner;
   public final BillingListener listener;
   public final Boolean testMode;
   public final int requestId;

   public BillingRequestHandler(BillingClientHost owner, BillingListener listener, Boolean testMode, int requestId) {
      super();
      this.owner = owner;
      this.listener = listener;
      this.testMode = testMode;
      this.requestId = requestId;
   }

   /**
    * Uses the handler argument, not the listener field. billingResult goes to report third, ahead
    * of success.
    */
   public final void dispatchResult(BillingListener handler, BillingOutcome purchase, zzjs result, boolean success, String billingResult, int responseCode) {
      this.owner.updateState(0);
      handler.report(purchase, result, billingResult, success, responseCode);
      handler.complete(purchase);
   }
}
