/*
 * An SCTE-35 private command carrying a PTS adjustment, a numeric identifier and raw payload
 * bytes, which can be sent in a Parcel. The Parcel constructor reads fields in the same order
 * writeToParcel writes them: ptsAdjustment, identifier, then payload.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PrivateCommand extends Scte35Command {
    public final long ptsAdjustment;
    public final long identifier;
    public final byte[] payload;
    public static final Parcelable.Creator<PrivateCommand> CREATOR = new PremiumVersionCreator((byte) 23);

    /**
     * The arguments come in a different order from the fields: identifier, payload, then
     * ptsAdjustment.
     */
    public PrivateCommand(long identifier, byte[] payload, long ptsAdjustment) {
        this.ptsAdjustment = ptsAdjustment;
        this.identifier = identifier;
        this.payload = payload;
    }

    public PrivateCommand(Parcel in) {
        // The read order has to match writeToParcel exactly, or the two longs are swapped.
        this.ptsAdjustment = in.readLong();
        this.identifier = in.readLong();
        this.payload = in.createByteArray();
    }

    @Override
    public final String toString() {
        // The payload bytes are not included in the text.
        return "SCTE-35 PrivateCommand { ptsAdjustment=" + this.ptsAdjustment + ", identifier= " + this.identifier + " }";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.ptsAdjustment);
        dest.writeLong(this.identifier);
        dest.writeByteArray(this.payload);
    }
}
