/*
 * Handles clicks on the premium version screen by action code. Code 0 shows a price notification
 * for a discounted offer or else finishes. Code 1 finishes with result 1000 and the token, and any
 * other code finishes with result 2000 and the annual token.
 */
package unnamed;

import android.view.View;

import com.ralvaria.kolb_general.premiumversion.PremiumVersionActivity;

public final class PremiumVersionClickListener implements View.OnClickListener {
  public final byte action;
  public final PremiumVersionActivity activity;

  public PremiumVersionClickListener(PremiumVersionActivity premiumVersionActivity, byte action) {
    this.action = action;
    activity = premiumVersionActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        String price = activity.price;
        Long priceLong = activity.priceLong;
        String offerPrice = activity.offerPrice;
        Long offerPriceLong = activity.offerPriceLong;
        PlanOffer offerPlan = activity.offerPlan;
        // The notification needs a non-empty offer price and all four price values; if any is
        // missing, the screen just closes.
        if (offerPrice != null && offerPrice.length() != 0 && offerPriceLong != null && price != null && priceLong != null) {
          ServiceContextAdapter adapter = new ServiceContextAdapter((byte) 15);
          adapter.context = activity;
          // The discount percent is null when there is no offer plan; the two tasks carry actions
          // 0 and 1.
          adapter.postPriceNotification(price, priceLong, offerPrice, offerPriceLong,
              offerPlan != null ? Integer.valueOf(offerPlan.discountPercent()) : null,
              new PremiumActionTask(activity, (byte) 0), new PremiumActionTask(activity, (byte) 1));
        } else {
          activity.finish();
        }
        return;
      }
      case 1:
        activity.finishWithResult(1000, activity.token);
        return;
      default:
        activity.finishWithResult(2000, activity.annualToken);
        return;
    }
  }
}
