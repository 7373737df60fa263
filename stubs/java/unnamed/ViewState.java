// Stand-in for androidx's ViewCompat state (outside code, not in the tree): its map of views'
// animators, which MultiTypeHolder's insets role reads.
package unnamed;

import java.util.WeakHashMap;

public final class ViewState {
    public static WeakHashMap animatorMap = new WeakHashMap();

    private ViewState() {
    }
}
