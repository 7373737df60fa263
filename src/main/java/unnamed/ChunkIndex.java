/*
 * Indexes media chunks through parallel arrays of sizes, byte offsets, durations and start times,
 * and answers seek requests with the chunk at the search result and, when the target lies past
 * that chunk's start, the chunk after it.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements TimedMedia {

  public final int length;
  public final int[] sizes;
  public final long[] offsets;
  public final long[] durationsUs;
  public final long[] timesUs;
  public final long durationUs;

  /**
   * The four arrays are kept without copying and read by the same index, so each must be at least
   * as long as sizes.
   */
  public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
    this.sizes = sizes;
    this.offsets = offsets;
    this.durationsUs = durationsUs;
    this.timesUs = timesUs;
    length = sizes.length;
    // The total runs to the end of the last chunk, e.g. times {0, 1000} with durations {1000, 500}
    // give 1500; with no chunks it is 0 and the arrays are not read.
    durationUs = length > 0 ? (timesUs[length - 1] + durationsUs[length - 1]) : 0;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    int chunkIndex = MathUtil.binarySearch(timesUs, timeUs, true);
    TimePosition seekPoint = new TimePosition(timesUs[chunkIndex], offsets[chunkIndex]);
    // A chunk starting at or after the target, or the last chunk, has no later point to pair with,
    // so the same point is returned twice; otherwise the next chunk's start bounds the target from
    // above.
    if (timesUs[chunkIndex] >= timeUs || chunkIndex == length - 1) {
      return new SeekPoints(seekPoint, seekPoint);
    } else {
      TimePosition nextSeekPoint = new TimePosition(timesUs[chunkIndex + 1], offsets[chunkIndex
          + 1]);
      return new SeekPoints(seekPoint, nextSeekPoint);
    }
  }

  @Override
  public String toString() {
    return "ChunkIndex(" + "length=" + length + ", sizes=" + Arrays.toString(sizes) + ", offsets="
        + Arrays.toString(offsets) + ", timeUs=" + Arrays.toString(timesUs) + ", durationsUs="
        + Arrays.toString(durationsUs) + ")";
  }

}
