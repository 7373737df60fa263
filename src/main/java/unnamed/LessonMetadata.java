/*
 * Value holder for lesson timing data. ppq and stepsPerBeat may be null, but tempoMap and meterMap
 * must not be, since equals and hashCode call them directly. Equality and hash cover all four
 * fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LessonMetadata {
   public final Integer ppq;
   public final Integer stepsPerBeat;
   public final List tempoMap;
   public final List meterMap;

   public LessonMetadata(Integer ppq, Integer stepsPerBeat, List tempoMap, List meterMap) {
      this.ppq = ppq;
      this.stepsPerBeat = stepsPerBeat;
      this.tempoMap = tempoMap;
      this.meterMap = meterMap;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LessonMetadata)) {
         return false;
      } else {
         LessonMetadata that = (LessonMetadata)other;
         // Lists compare element by element in order, so the same entries in another order are
         // unequal.
         return Intrinsics.areEqual(this.ppq, that.ppq)
            && Intrinsics.areEqual(this.stepsPerBeat, that.stepsPerBeat)
            && this.tempoMap.equals(that.tempoMap)
            && this.meterMap.equals(that.meterMap);
      }
   }

   @Override
   public final int hashCode() {
      // Null Integers hash as 0. Example: ppq 480, stepsPerBeat null and two empty lists (hash 1
      // each) give ((480*31+0)*31+1)*31+1 = 14299712.
      int result = this.ppq == null ? 0 : this.ppq.hashCode();
      result = result * 31 + (this.stepsPerBeat == null ? 0 : this.stepsPerBeat.hashCode());
      result = result * 31 + this.tempoMap.hashCode();
      return result * 31 + this.meterMap.hashCode();
   }

   @Override
   public final String toString() {
      return "PartituraLessonMetadata(ppq="
         + this.ppq
         + ", stepsPerBeat="
         + this.stepsPerBeat
         + ", tempoMap="
         + this.tempoMap
         + ", meterMap="
         + this.meterMap
         + ")";
   }
}
