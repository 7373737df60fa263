/*
 * Parcelable metadata frame with id "CTOC" that describes a table of contents: an element id,
 * ordered and top-level flags, child element ids and nested frames. The Parcel constructor reads
 * fields in the exact order writeToParcel writes them: string, two flag bytes, string array,
 * count, then each nested frame. Changing one side without the other breaks every later read.
 * equals compares all five fields, while hashCode uses only the flags and the element id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TableOfContents extends MetadataFrame {
   public static final Parcelable.Creator<TableOfContents> CREATOR = new FrameCreator((byte) 11);
   public final String elementId;
   public final boolean ordered;
   public final boolean topLevel;
   public final String[] childElementIds;
   public final MetadataFrame[] subFrames;

   public TableOfContents(Parcel parcel) {
      super("CTOC");
      String id = parcel.readString();
      int version = MathUtil.VERSION;
      this.elementId = id;
      boolean flag;
      // Any non-zero byte reads as true. writeToParcel only ever writes 1 or 0.
      if (parcel.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.ordered = flag;
      if (parcel.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.topLevel = flag;
      this.childElementIds = parcel.createStringArray();
      // This count, written just before the frames, sizes the array and the read loop.
      int count = parcel.readInt();
      MetadataFrame[] frames = new MetadataFrame[count];
      this.subFrames = frames;

      for(int i = 0; i < count; ++i) {
         // Reading with MetadataFrame's class loader lets the Parcel create the nested frame
         // subclasses.
         MetadataFrame frame = (MetadataFrame)parcel.readParcelable(MetadataFrame.class.getClassLoader());
         frames[i] = frame;
      }

   }

   /**
    * The arrays are stored by reference, so later changes to them show through this frame.
    */
   public TableOfContents(String elementId, boolean ordered, boolean topLevel, String[] childElementIds, MetadataFrame[] subFrames) {
      super("CTOC");
      this.elementId = elementId;
      this.ordered = ordered;
      this.topLevel = topLevel;
      this.childElementIds = childElementIds;
      this.subFrames = subFrames;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      // The same reference is equal at once, with no field checks.
      if (this != other) {
         boolean same;
         label66: {
            if (other != null) {
               Class ownClass = this.getClass();
               Class otherClass = other.getClass();
               // Requires the exact same runtime class, so a subclass instance is never equal.
               if (ownClass == otherClass) {
                  TableOfContents that = (TableOfContents)other;
                  if (this.ordered == that.ordered && this.topLevel == that.topLevel) {
                     String ownId = this.elementId;
                     String otherId = that.elementId;
                     // Arrays.equals compares element by element, so for subFrames each nested
                     // frame's own equals decides.
                     if (MathUtil.areEqual(ownId, otherId) && Arrays.equals(this.childElementIds, that.childElementIds) && Arrays.equals(this.subFrames, that.subFrames)) {
                        same = result;
                        break label66;
                     }
                  }
               }
            }

            // Reached on null, a different class, or any mismatched field.
            same = false;
         }

         if (!same) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      byte one = 1;
      byte zero = 0;
      int hash;
      if (this.ordered) {
         hash = one;
      } else {
         hash = 0;
      }

      int part;
      if (this.topLevel) {
         part = one;
      } else {
         part = 0;
      }

      byte prime = 31;
      // 527 is 17 × 31 folded in. With ordered true and topLevel false: (1 + 527) × 31 + 0 =
      // 16368.
      hash = (hash + 527) * prime + part;
      String id = this.elementId;
      part = zero;
      // A null element id contributes 0.
      if (id != null) {
         part = id.hashCode();
      }

      // The arrays are left out, so frames differing only in children share a hash, which is still
      // consistent with equals.
      return hash * prime + part;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      String id = this.elementId;
      parcel.writeString(id);
      byte orderedByte;
      if (this.ordered) {
         orderedByte = 1;
      } else {
         orderedByte = 0;
      }

      parcel.writeByte((byte)orderedByte);
      byte topLevelByte;
      if (this.topLevel) {
         topLevelByte = 1;
      } else {
         topLevelByte = 0;
      }

      parcel.writeByte((byte)topLevelByte);
      String[] childIds = this.childElementIds;
      parcel.writeStringArray(childIds);
      MetadataFrame[] frames = this.subFrames;
      // The length must come before the frames because the Parcel constructor reads it to size its
      // array.
      int length = frames.length;
      parcel.writeInt(length);
      int total = frames.length;
      int i = 0;

      while(i < total) {
         MetadataFrame frame = frames[i];
         // Each nested frame is written with flags 0, in array order, matching the read loop.
         parcel.writeParcelable(frame, 0);
         ++i;
      }

   }
}
