package unnamed;

import java.util.ArrayList;

public final class InstrumentRow {

   public final Instrument instrument;
   public boolean enabled;
   public boolean visible;
   public final AudioSettings mixer;
   public final ArrayList steps;

   public InstrumentRow(Instrument instrument, boolean enabled, boolean visible, AudioSettings mixer, ArrayList steps) {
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
            if (Errors.areEqual(instrument, row.instrument)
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
      int hash = Errors.hashWith(Errors.hashWith(this.instrument.hashCode() * 31, this.enabled), this.visible);
      int withMixer = (this.mixer.hashCode() + hash) * 31;
      return this.steps.hashCode() + withMixer;
   }

   @Override
   public final String toString() {
      return "InstrumentRow(instrument=" + this.instrument + ", enabled=" + this.enabled + ", visible=" + this.visible + ", mixer=" + this.mixer + ", steps=" + this.steps + ")";
   }
}
