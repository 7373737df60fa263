// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 kind 17 names.
package unnamed;

public interface DispatchListener {
    void dispatch(DispatchEvent event, int reason);
}
