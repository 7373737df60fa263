/*
 * Adds one nested-scroll method that also receives the axes and a window-offset array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollDispatch extends NestedScrollCallbacks {
    void onNestedScrollFull(View view, int x1, int y1, int x2, int y2, int axes, int[] offsetInWindow);
}
