// Stand-in for DataStore 1.1's internal data state (`androidx.datastore.core.State`, with the
// version it was read at), as ActionSuspendLambda kind 8 compares two of them (the served
// datastore 1.0.0 has no such state). Nothing in the app builds one.
package unnamed;

public abstract class ScoreNode {
    /** The version the state was read at. */
    public final int order;

    protected ScoreNode(int order) {
        this.order = order;
    }
}
