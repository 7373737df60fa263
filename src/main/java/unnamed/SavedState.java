/*
 * Parcelable saved state that writes nothing to the parcel; CREATOR is a StateCreator of variant
 * 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends SavedStateBase {
   public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator((byte)1);

   @Override
   public final void writeToParcel(Parcel out, int flags) {
   }
}
