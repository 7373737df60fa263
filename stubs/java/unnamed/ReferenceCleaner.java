// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 kind 17 names: it
// holds the listener an event is dispatched to.
package unnamed;

public class ReferenceCleaner {
    public Object listener;
}
