/*
 * Wraps a tracked item marked as removed; toString renders it as Removed[item].
 */
package unnamed;

public final class RemovedItem
{
    public final TrackedItem item;
    
    public RemovedItem(final TrackedItem item) {
        this.item = item;
    }
    
    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
