/*
 * When invoked, closes a PremiumVersionActivity, either plainly or with a result, and returns
 * kotlin.Unit.
 */
package unnamed;

import com.ralvaria.kolb_general.premiumversion.PremiumVersionActivity;

public final class PremiumActionTask implements Supplier {
    public final PremiumVersionActivity activity;
    public final byte kind;

    public PremiumActionTask(PremiumVersionActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PremiumVersionActivity activity = this.activity;
        // kind 0 only finishes the activity; any other kind calls finishWithResult with code 4000
        // and the activity's offerToken.
        switch (kind) {
            case 0:
                String symbol = PremiumVersionActivity.currencySymbol;
                activity.finish();
                return unit;
            default:
                activity.finishWithResult(4000, activity.offerToken);
                return unit;
        }
    }
}
