// Stand-in for an outside list-building library's context (not in the tree): the items built so
// far, which Analytics.addItem appends to.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BuildContext {
    public final State state = new State();

    public static final class State {
        public List items = new ArrayList();
    }
}
