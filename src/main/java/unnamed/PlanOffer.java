package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One offer of a premium subscription plan, as the paywall screens show it: the percent it takes
 * off the plan's regular price. It travels in the paywall's intent (PARAM_PREMIUM_OFFER_PLAN, and
 * inside a PremiumPlan's offers).
 */
public final class PlanOffer implements Parcelable {
    public static final Parcelable.Creator<PlanOffer> CREATOR = new Parcelable.Creator<PlanOffer>() {
        @Override
        public PlanOffer createFromParcel(Parcel in) {
            return new PlanOffer(in.readInt());
        }

        @Override
        public PlanOffer[] newArray(int size) {
            return new PlanOffer[size];
        }
    };

    private final int percent;

    public PlanOffer(int discountPercent) {
        this.percent = discountPercent;
    }

    /** 0 when the offer takes nothing off. */
    public final int discountPercent() {
        return this.percent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.percent);
    }
}
