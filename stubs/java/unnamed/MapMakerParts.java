// Stand-in for Guava's MapMakerInternalMap internals (package-private in the served Guava), as
// unnamed.MultiTypeProvider's weak-key entry helper uses them: the entry helper interface, entries
// (a weak key with its hash, optionally linked to the next entry of its chain), a segment holding
// the key reference queue, the map, the dummy value and the reference strengths. Only the members
// the helper uses.
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class MapMakerParts {
    private MapMakerParts() {
    }

    public enum ReferenceStrength {
        STRONG,
        WEAK
    }

    /** An entry of a segment's hash chain. */
    public interface MapEntry {
    }

    /** The owning map. */
    public interface InternalMap {
    }

    /** A segment of the map. */
    public static class MapSegment {
        public final InternalMap map;
        public final int initialCapacity;

        public MapSegment(InternalMap map, int initialCapacity) {
            this.map = map;
            this.initialCapacity = initialCapacity;
        }
    }

    /** A segment whose keys are weak: collected keys are queued on queueForKeys. */
    public static final class WeakKeySegment extends MapSegment {
        public final ReferenceQueue queueForKeys = new ReferenceQueue();

        public WeakKeySegment(InternalMap map, int initialCapacity) {
            super(map, initialCapacity);
        }
    }

    /** An entry with a weak key and no value (a set's element). */
    public static class WeakKeyEntry extends WeakReference implements MapEntry {
        public final int hash;

        public WeakKeyEntry(ReferenceQueue queue, Object key, int hash) {
            super(key, queue);
            this.hash = hash;
        }

        public WeakKeyEntry getNext() {
            return null;
        }
    }

    /** A weak-key entry followed by another in its chain. */
    public static final class LinkedWeakKeyEntry extends WeakKeyEntry {
        public final WeakKeyEntry next;

        public LinkedWeakKeyEntry(ReferenceQueue queue, Object key, int hash, WeakKeyEntry next) {
            super(queue, key, hash);
            this.next = next;
        }

        @Override
        public WeakKeyEntry getNext() {
            return next;
        }
    }

    /** The value every entry of a key-only map shares. */
    public enum DummyValue {
        VALUE
    }

    /** Makes, copies and fills the entries of one entry kind, and makes its segments. */
    public interface EntryHelper {
        ReferenceStrength keyStrength();

        ReferenceStrength valueStrength();

        MapSegment newSegment(InternalMap map, int initialCapacity);

        MapEntry newEntry(MapSegment segment, Object key, int hash, MapEntry next);

        MapEntry copy(MapSegment segment, MapEntry entry, MapEntry newNext);

        void setValue(MapSegment segment, MapEntry entry, Object value);
    }
}
