// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 kinds 27-29 name:
// relays to the listeners of its source.
package unnamed;

public class ListenerRelay {
    public ListenerSource source;
}
