// Stand-in for androidx.datastore's internal data state (a state with a version number; the
// served datastore keeps it internal), as the tree's copies name it: unnamed.FailureResult is its
// final failed state, built with the highest version.
package unnamed;

public abstract class ExecutionSequence {
    public final int sequence;

    protected ExecutionSequence(int sequence) {
        this.sequence = sequence;
    }
}
