// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 kind 5 names: a
// connection and its id.
package unnamed;

public class ConnectionHandle {
    private final int id;

    public ConnectionHandle(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
