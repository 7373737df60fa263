/*
 * Holds parallel per-sample arrays of offsets, sizes, timestamps and flags for one format. The
 * constructor requires all arrays to share one length and ORs bit 536870912 into the last sample's
 * flags, changing the caller's array. findSyncSampleIndex starts at the index
 * ArraySearch.binarySearchCeil gives for a timestamp and scans forward for the first sample whose
 * flags have bit 1 set, returning -1 if none does.
 */
package unnamed;

public final class SampleTable {
    public final Format format;
    public final long[] offsets;
    public final int[] sizes;
    public final int maximumSize;
    public final long[] timestamps;
    public final int[] flags;
    public final long durationUs;
    public final int length;

    public SampleTable(Format format, long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long durationUs) {
        Assertions2.checkArgument(sizes.length == timestamps.length);
        Assertions2.checkArgument(offsets.length == timestamps.length);
        Assertions2.checkArgument(flags.length == timestamps.length);
        this.format = format;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        this.length = offsets.length;
        int length = flags.length;
        if (length > 0) {
            flags[length - 1] = flags[length - 1] | 536870912;
        }
    }


    public final int findSyncSampleIndex(long desiredTimestampUs) {
        long[] timestamps = this.timestamps;
        for (int i = ArraySearch.binarySearchCeil(timestamps, desiredTimestampUs, true); i < timestamps.length; i++) {
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

}
