/*
 * Value holder for one instrument's row: two mutable flags, its audio settings and a list of
 * per-step booleans, with equality, hashing and text built from all five fields.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class InstrumentRow {

   public final Instrument instrument;
   public boolean enabled;
   public boolean visible;
   public final AudioSettings mixer;
   /**
    * Kept as passed in; this class makes no copy, so changes made through another reference show
    * up here.
    */
   public final ArrayList<Boolean> steps;

   public InstrumentRow(Instrument instrument, boolean enabled, boolean visible, AudioSettings mixer, ArrayList<Boolean> steps) {
      // Throws NullPointerException when instrument is null, before any field is set.
      instrument.getClass();
      this.instrument = instrument;
      this.enabled = enabled;
      this.visible = visible;
      this.mixer = mixer;
      this.steps = steps;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (obj instanceof InstrumentRow) {
            InstrumentRow row = (InstrumentRow)obj;
            // mixer is compared by reference, while steps is compared by content.
            if (Intrinsics.areEqual(instrument, row.instrument)
                  && enabled == row.enabled
                  && visible == row.visible
                  && mixer == row.mixer
                  && steps.equals(row.steps)
            ) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each flag is added and the sum multiplied by 31, as a data class hashes its fields in order.
      int hash = ((this.instrument.hashCode() * 31 + Boolean.hashCode(this.enabled)) * 31 + Boolean.hashCode(this.visible)) * 31;
      int withMixer = (this.mixer.hashCode() + hash) * 31;
      return this.steps.hashCode() + withMixer;
   }

   @Override
   public final String toString() {
      return "InstrumentRow(instrument=" + this.instrument + ", enabled=" + this.enabled + ", visible=" + this.visible + ", mixer=" + this.mixer + ", steps=" + this.steps + ")";
   }
}
