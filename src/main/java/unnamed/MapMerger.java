/*
 * Merges one MergeableMap into another and returns the result. An empty source returns the target
 * untouched; otherwise an immutable target is first replaced by a mutable copy, so callers must
 * use the returned map.
 */
package unnamed;

public final class MapMerger {

    public static MergeableMap mergeMaps(Object obj, Object obj2) {
        MergeableMap target = (MergeableMap) obj;
        MergeableMap source = (MergeableMap) obj2;
        if (!source.isEmpty()) {
            if (!target.isMutable) {
                target = target.mutableCopy();
            }
            target.ensureMutable();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }
}
