// Stand-in for renamed outside library code (not in the tree; its library is not known), under
// the name DispatchTask uses; only the members called.
package unnamed;

public interface TaskTracker {
    void finish();
}
