// Stand-in for a helper of the next-gen Google Mobile Ads SDK (not served here; the app never
// initializes it) that DragCallback.buildKey calls: one key segment for an ad format, type and
// timestamp, joined with underscores. Nothing in the app builds ad keys.
package unnamed;

public final class AdKeys {
    private AdKeys() {}

    public static String segment(dramerex.l2 format, int type, long timestamp, Object extra) {
        return format.n + "_" + type + "_" + timestamp;
    }
}
