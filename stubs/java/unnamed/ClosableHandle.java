// Stand-in for an outside library's handle that can be closed (not in the tree).
package unnamed;

public interface ClosableHandle {
    void close();
}
