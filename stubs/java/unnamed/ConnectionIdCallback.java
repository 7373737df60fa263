// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 kind 5 names:
// told a connection's id.
package unnamed;

public interface ConnectionIdCallback {
    void onConnectionId(int id);
}
