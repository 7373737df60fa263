/*
 * SavedState2 is a Parcelable base that carries a parent superState. EMPTY_STATE stands for no
 * parent: the constructors store it as null, and a null read from a parcel becomes EMPTY_STATE.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedState2 implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public static final Parcelable.Creator<SavedState2> CREATOR = new ParcelableFactory((byte) 0);
    public final Parcelable superState;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeParcelable(this.superState, flags);
    }

    public SavedState2() {
        this.superState = null;
    }

    public SavedState2(Parcelable superState) {
        // A null superState is rejected; passing EMPTY_STATE stores null.
        if (superState == null) {
            Checks2.requireNotNull("superState must not be null");
            throw null;
        } else {
            this.superState = superState == EMPTY_STATE ? null : superState;
        }
    }

    public SavedState2(Parcel source, ClassLoader loader) {
        Object state = source.readParcelable(loader);
        // A null read back from the parcel is replaced by EMPTY_STATE, so this constructor never
        // leaves superState null.
        if (state == null) {
            state = EMPTY_STATE;
        }

        this.superState = (Parcelable) state;
    }
}
