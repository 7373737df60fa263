// Stand-in for androidx's CoordinatorLayout.LayoutParams (outside code, not in the tree): the
// behavior MultiTypeHolder's insets role reads.
package unnamed;

import android.view.ViewGroup;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
    }
}
