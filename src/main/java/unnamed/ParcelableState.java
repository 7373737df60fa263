/*
 * Writes a saved state into a Parcel as its bundle followed by the wasCreatedBefore flag as 1 or
 * 0. Reading goes through a ParcelCreator built with code 18.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableState implements Parcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator((byte) 18);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only ParcelableStateImpl instances can be written, since any other subclass fails this
        // cast.
        ParcelableStateImpl state = (ParcelableStateImpl) this;
        parcel.writeParcelable(state.bundle, 0);
        parcel.writeInt(state.wasCreatedBefore ? 1 : 0);
    }
}
