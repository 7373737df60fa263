// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 kind 9 names:
// listeners kept under a lock.
package unnamed;

import java.util.ArrayList;

public class ListenerList {
    public final Object lock = new Object();
    public final ArrayList<RegistryEventListener> listeners = new ArrayList<>();
}
