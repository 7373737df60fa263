/*
 * Recycles byte segments through a few buckets picked by thread id, each an AtomicReference to the
 * head of a singly linked free list. recycle and take claim a bucket by swapping in EMPTY_SEGMENT
 * and release it by writing back a real head or null. A thread that finds the marker skips the
 * pool instead of waiting. The head's limit holds the byte total of its list.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    // Marks a bucket that another thread is currently using.
    public static final Segment EMPTY_SEGMENT;
    public static final int HASH_BUCKET_COUNT;
    public static final AtomicReference[] hashBuckets;

    static {
        EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false);
        // Takes the highest power of two not above twice the processor count minus one: 4
        // processors give 7, then 4; 1 processor gives 1. A power of two lets a mask of count - 1
        // pick the bucket.
        int bucketCount = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() << 1) - 1);
        HASH_BUCKET_COUNT = bucketCount;
        AtomicReference[] buckets = new AtomicReference[bucketCount];
        int i;
        for(i = 0; i < bucketCount; ++i) {
            buckets[i] = new AtomicReference();
        }

        hashBuckets = buckets;
    }

    public static final void recycle(Segment segment) {
        segment.getClass();
        // Only an unlinked segment may be pooled, so that it is not still part of another list.
        if(!(segment.next == null && segment.prev == null)) {
            Checks2.illegalArgument("Failed requirement.");
            return;
        }

        // Shared segments are dropped rather than pooled.
        if(segment.shared) {
            return;
        }

        // Masks the thread id to a bucket: with 4 buckets, thread 10 maps to 10 & 3 = 2.
        int index = (int)(((long)(SegmentPool.HASH_BUCKET_COUNT - 1)) & Thread.currentThread().getId());
        AtomicReference bucket = SegmentPool.hashBuckets[index];
        Segment lock = SegmentPool.EMPTY_SEGMENT;
        Segment first = (Segment)bucket.getAndSet(lock);
        // Another thread holds this bucket, so the segment is dropped.
        if(first == lock) {
            return;
        }

        int firstLimit = 0;
        if(first != null) {
            firstLimit = first.limit;
        }

        // The list already holds 0x10000 = 65536 bytes, so the head is put back and the segment
        // dropped.
        if(firstLimit >= 0x10000) {
            bucket.set(first);
            return;
        }

        segment.next = first;
        segment.pos = 0;
        // Each pooled segment counts as 0x2000 = 8192 bytes. For example, a head at 8192 makes the
        // new head 16384, so a bucket keeps at most 8 segments.
        segment.limit = firstLimit + 0x2000;
        bucket.set(segment);
    }

    public static final Segment take() {
        int index = (int)(((long)(SegmentPool.HASH_BUCKET_COUNT - 1)) & Thread.currentThread().getId());
        AtomicReference bucket = SegmentPool.hashBuckets[index];
        Segment lock = SegmentPool.EMPTY_SEGMENT;
        Segment first = (Segment)bucket.getAndSet(lock);
        if(first == lock) {
            // The bucket is busy, so a fresh segment is returned instead of waiting.
            return new Segment();
        }

        if(first == null) {
            // Writes null back to release the claim on the empty bucket.
            bucket.set(null);
            return new Segment();
        }

        // Pops the head; the next segment already carries the reduced byte total in its limit.
        bucket.set(first.next);
        first.next = null;
        // Clears limit, which held the list total, so the segment is handed out empty.
        first.limit = 0;
        return first;
    }
}
