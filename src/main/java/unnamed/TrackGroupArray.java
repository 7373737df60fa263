/*
 * Holds an immutable copy of an array of track groups, with value equality over that list and a
 * lazily cached hash. The constructor compares every pair of groups and passes an
 * IllegalArgumentException to ForwardingFuture.errorWithThrowable for any identical pair.
 */
package unnamed;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    public final int length;

    /**
     * Zero means the hash is not computed yet, so a list whose real hash is 0 is rehashed on every
     * call.
     */
    public int hashCodeCache;
    public final ImmutableList trackGroups;

    static {
        int h = MathUtil.baseValue;
    }

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = ListUtils.copyOf(trackGroups);
        length = trackGroups.length;
        // Checks each pair once, so n groups take n(n-1)/2 comparisons; for example, 4 groups take
        // 6.
        for (int first = 0; first < this.trackGroups.size; ++ first) {
            for (int last = first+1; last < this.trackGroups.size; ++ last) {
                if (this.trackGroups.get(first).equals(this.trackGroups.get(last))) {
                    ForwardingFuture.errorWithThrowable("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    public final TrackGroup getTrackGroup(int index) {
        return (TrackGroup) this.trackGroups.get(index);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            // Requires the exact class, not a subclass, before comparing length and list contents.
            if (obj != null && TrackGroupArray.class == obj.getClass()) {
                TrackGroupArray trackGroupArray = (TrackGroupArray) obj;
                if (this.length != trackGroupArray.length || !this.trackGroups.equals(trackGroupArray.trackGroups)) {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCodeCache;
        if (hashCode == 0) {
            hashCode = this.trackGroups.hashCode();
            this.hashCodeCache = hashCode;
        }
        return hashCode;
    }
}
