/*
 * Extends the parent saved state with a pager position and a nested child Parcelable.
 * writeToParcel writes them after the parent's data in the same order the Parcel constructor reads
 * them back, so changing one order without the other breaks restore.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Saved state that will be written to the parcel.
public final class FragmentPagerSavedState extends SavedState2 {
  public static final Parcelable.Creator<FragmentPagerSavedState> CREATOR =
      new ParcelableFactory((byte) 10);
  public int position;
  public Parcelable childState;
  public ClassLoader classLoader;

  public FragmentPagerSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    // A null loader falls back to this class's own loader, and the loader actually used is stored.
    if (loader == null) {
      loader = getClass().getClassLoader();
    }
    this.position = in.readInt();
    this.childState = in.readParcelable(loader);
    this.classLoader = loader;
  }

  /**
   * Used when saving: position stays 0 and childState null until the caller sets them.
   */
  public FragmentPagerSavedState(Parcelable superState) {
    super(superState);
  }

  @Override
  public final String toString() {
    return new StringBuilder()
        .append("FragmentPager.SavedState{")
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append(" position=")
        .append(this.position)
        .append("}")
        .toString();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(this.position);
    dest.writeParcelable(this.childState, flags);
  }
}
