package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.scte35.PrivateCommand;

/**
 * The Parcelable creator of several classes; kind picks which one it reads: 21 PremiumVersionInfo,
 * 23 media3's PrivateCommand (read through its own creator).
 */
public final class PremiumVersionCreator implements Parcelable.Creator {
    public final byte kind;

    public PremiumVersionCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 21:
                // Same order as PremiumVersionInfo.writeToParcel.
                return new PremiumVersionInfo(in.readString(), in.readString(), in.readLong(), in.readString(), in.readString(), in.readInt(), in.readInt());
            case 23:
                return PrivateCommand.CREATOR.createFromParcel(in);
            default:
                throw new IllegalStateException("PremiumVersionCreator: no parcelable of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 21:
                return new PremiumVersionInfo[size];
            case 23:
                return PrivateCommand.CREATOR.newArray(size);
            default:
                throw new IllegalStateException("PremiumVersionCreator: no parcelable of kind " + this.kind);
        }
    }
}
