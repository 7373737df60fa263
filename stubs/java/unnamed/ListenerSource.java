// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 kinds 27-29 name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListenerSource {
    private final List<InstanceListener> listeners = new ArrayList<>();

    public List<InstanceListener> getListeners() {
        return listeners;
    }

    public Object getInstance() {
        return this;
    }
}
