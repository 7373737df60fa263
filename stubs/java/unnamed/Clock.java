// Stand-in for the next-gen Google Mobile Ads SDK's clock helper (not served here), under the
// renamed name the tree uses: milliseconds elapsed since a wall-clock time.
package unnamed;

public final class Clock {
    private Clock() {
    }

    public static long elapsed(long timestamp) {
        return System.currentTimeMillis() - timestamp;
    }
}
