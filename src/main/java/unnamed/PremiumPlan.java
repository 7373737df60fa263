package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One premium subscription plan (weekly, monthly or annual) as the paywall screens show it: its
 * offers, and, when the plan is sold at a discount, the discounted pricing and the percent it
 * saves. It travels in the paywall's intent (PARAM_PREMIUM_PLAN, PARAM_PREMIUM_ANNUAL_PLAN,
 * PARAM_PREMIUM_WEEKLY_PLAN).
 */
public final class PremiumPlan implements Parcelable {
    public static final Parcelable.Creator<PremiumPlan> CREATOR = new Parcelable.Creator<PremiumPlan>() {
        @Override
        public PremiumPlan createFromParcel(Parcel in) {
            List<PlanOffer> offers = new ArrayList<>();
            in.readTypedList(offers, PlanOffer.CREATOR);
            PremiumVersionInfo pricing = in.readParcelable(PremiumVersionInfo.class.getClassLoader());
            return new PremiumPlan(offers, pricing, in.readInt());
        }

        @Override
        public PremiumPlan[] newArray(int size) {
            return new PremiumPlan[size];
        }
    };

    public final List<PlanOffer> offers;
    /** The discounted pricing; null when the plan is sold at its regular price. */
    public final PremiumVersionInfo discountPricing;
    public final int discountPercent;

    public PremiumPlan(List<PlanOffer> offers, PremiumVersionInfo discountPricing, int discountPercent) {
        this.offers = offers;
        this.discountPricing = discountPricing;
        this.discountPercent = discountPercent;
    }

    public final boolean hasDiscount() {
        return this.discountPricing != null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.offers);
        dest.writeParcelable(this.discountPricing, flags);
        dest.writeInt(this.discountPercent);
    }
}
