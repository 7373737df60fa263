package unnamed;

import java.util.Comparator;

/**
 * Scene-node ordering by z-index, lowest first, so a node with a higher z-index draws over the
 * others once a child list is sorted. The sort is stable: equal z-indexes keep their order.
 */
public final class SortComparator implements Comparator {
    public final byte kind;

    public SortComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((SceneNode) first).zIndex, ((SceneNode) second).zIndex);
    }
}
