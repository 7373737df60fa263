package unnamed;

import com.ralvaria.kolb_general.premiumversion.PaywallActivity;

/**
 * The paywall's answers to its closing offer dialog: kind 0 (the dialog is dismissed) closes the
 * paywall; any other kind (the offer is taken) finishes with result 4000 and the offer token.
 */
public final class OfferDialogListener implements Supplier {
    public final PaywallActivity activity;
    public final byte kind;

    public OfferDialogListener(PaywallActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PaywallActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finishWithResult(4000, activity.offerToken);
        }
        return kotlin.Unit.INSTANCE;
    }
}
