/*
 * Pairs a payload with an int priority; items order by ascending priority alone, and the payload
 * is ignored.
 */
package unnamed;

public final class PrioritizedItem implements Comparable {

    public final int priority;
    public final ItemPayload payload;

    public PrioritizedItem(int priority, ItemPayload payload) {
        this.priority = priority;
        this.payload = payload;
    }

    @Override
    public final int compareTo(Object object) {
        // Comparing with anything other than a PrioritizedItem throws ClassCastException here.
        PrioritizedItem other = (PrioritizedItem) object;
        return Integer.compare(this.priority, other.priority);
    }
}
