/*
 * Immutable Parcelable record of seven fields: four strings that may not be null, a long and two
 * ints. The constructor rejects null strings, equals and hashCode use every field, and
 * writeToParcel flattens the fields in declaration order so the static CREATOR can read them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PremiumVersionInfo implements Parcelable {


    public final String premiumVersionToken;


    public final String priceFormatted;


    public final long priceMicros;


    public final String currencyCode;


    public final String billingPeriod;


    public final int billingCycleCount;


    public final int recurrenceMode;

    public PremiumVersionInfo(
            String premiumVersionToken,
            String priceFormatted,
            long priceMicros,
            String currencyCode,
            String billingPeriod,
            int billingCycleCount,
            int recurrenceMode
    ) {
        // getClass() on a null reference throws NullPointerException, so each string field is
        // guaranteed non-null, which hashCode relies on when it calls hashCode() on them directly;
        // the long and int arguments need no check.
        premiumVersionToken.getClass();
        priceFormatted.getClass();
        currencyCode.getClass();
        billingPeriod.getClass();
        this.premiumVersionToken = premiumVersionToken;
        this.priceFormatted = priceFormatted;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
        this.billingPeriod = billingPeriod;
        this.billingCycleCount = billingCycleCount;
        this.recurrenceMode = recurrenceMode;
    }

    /**
     * Android's Parcelable contract looks up this public static field by name to rebuild instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<PremiumVersionInfo> CREATOR =
            new PremiumVersionCreator((byte) 21);

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // A reference to itself is equal at once; otherwise only another PremiumVersionInfo whose
        // seven fields all match is equal, and null or any other type gives false.
        if (this != obj) {
            if (obj instanceof PremiumVersionInfo) {
                PremiumVersionInfo other = (PremiumVersionInfo) obj;
                return java.util.Objects.equals(this.premiumVersionToken, other.premiumVersionToken)
                        && java.util.Objects.equals(this.priceFormatted, other.priceFormatted)
                        && this.priceMicros == other.priceMicros
                        && java.util.Objects.equals(this.currencyCode, other.currencyCode)
                        && java.util.Objects.equals(this.billingPeriod, other.billingPeriod)
                        && this.billingCycleCount == other.billingCycleCount
                        && this.recurrenceMode == other.recurrenceMode;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as hash = (hash + fieldHash) * 31, with int
        // overflow wrapping silently; for example, if every field hash were 0 except
        // recurrenceMode = 1 the result is 1, while billingCycleCount = 1 alone gives 31.
        int hash = (this.premiumVersionToken.hashCode() * 31 + this.priceFormatted.hashCode()) * 31;
        hash = (hash + Long.hashCode(this.priceMicros)) * 31;
        hash = (hash + this.currencyCode.hashCode()) * 31;
        hash = (hash + this.billingPeriod.hashCode()) * 31;
        int withCycleCount = (hash + Integer.hashCode(this.billingCycleCount)) * 31;
        return Integer.hashCode(this.recurrenceMode) + withCycleCount;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PremiumVersionInfo(premiumVersionToken=")
                .append(this.premiumVersionToken)
                .append(", priceFormatted=")
                .append(this.priceFormatted)
                .append(", priceMicros=")
                .append(this.priceMicros)
                .append(", currencyCode=")
                .append(this.currencyCode)
                .append(", billingPeriod=")
                .append(this.billingPeriod)
                .append(", billingCycleCount=")
                .append(this.billingCycleCount)
                .append(", recurrenceMode=")
                .append(this.recurrenceMode)
                .append(")")
                .toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        // The order and types written here are the format: a reader must take two strings, a long,
        // two strings and two ints in exactly this sequence, or later fields are read from the
        // wrong positions.
        dest.writeString(this.premiumVersionToken);
        dest.writeString(this.priceFormatted);
        dest.writeLong(this.priceMicros);
        dest.writeString(this.currencyCode);
        dest.writeString(this.billingPeriod);
        dest.writeInt(this.billingCycleCount);
        dest.writeInt(this.recurrenceMode);
    }
}
