// Stand-in for the request queue of an outside library's event uploader (not in the tree): the
// pending requests, guarded by the list itself.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RequestQueue {
    public final List pending = new ArrayList();
}
