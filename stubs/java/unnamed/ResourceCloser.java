// Stand-in for a closeable resource interface (outside code, not in the tree), which
// MultiTypeHolder implements; nothing in the app builds those roles.
package unnamed;

public interface ResourceCloser {
    void close();
}
