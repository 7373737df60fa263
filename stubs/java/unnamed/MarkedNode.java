// Stand-in for DataStore 1.1's internal "data read" state (`androidx.datastore.core.Data`: a value
// and the version it was read at), the one ScoreNode form ActionSuspendLambda kind 8 accepts.
// Nothing in the app builds one.
package unnamed;

public final class MarkedNode extends ScoreNode {
    public final Object value;

    public MarkedNode(Object value, int order) {
        super(order);
        this.value = value;
    }
}
