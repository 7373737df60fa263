/*
 * Reads per-sample sizes packed at 4, 8 or 16 bits from a leaf atom. The constructor skips the
 * atom data's first 12 bytes and reads the field width and sample count. Each readNextSampleSize
 * call then consumes the next entry in order, and getFixedSampleSize always returns -1.
 */
package unnamed;

public final class SampleSizeReader implements SampleSizeBox {
   public final ParsableByteArray data;
   public final int sampleSizeBits;
   public final int sampleCount;
   public int counter;
   public short cachedByte;

   public SampleSizeReader(LeafAtom atom) {
      ParsableByteArray atomData = atom.data;
      this.data = atomData;
      atomData.setPosition(12);
      // Only the low 8 bits of the read value are kept as the field width.
      this.sampleSizeBits = atomData.readUnsignedIntToInt() & 255;
      this.sampleCount = atomData.readUnsignedIntToInt();
   }

   @Override
   public final int getFixedSampleSize() {
      return -1;
   }

   @Override
   public final int getSampleCount() {
      return this.sampleCount;
   }

   @Override
   public final int readNextSampleSize() {
      ParsableByteArray data = this.data;
      int bits = this.sampleSizeBits;
      if (bits == 8) {
         return data.readUnsignedByte();
      } else if (bits == 16) {
         return data.readUnsignedShort();
      } else {
         // 4-bit sizes: two samples share one byte, high nibble first
         int index = this.counter++;
         // Even-numbered calls read a fresh byte and return its high nibble, and odd-numbered
         // calls return the cached low nibble, so byte 0xA7 gives 10, then 7. Any width other than
         // 8 or 16 takes this path.
         if (index % 2 == 0) {
            int value = data.readUnsignedByte();
            this.cachedByte = (short)value;
            return (value & 240) >> 4;
         } else {
            return this.cachedByte & 15;
         }
      }
   }
}
