/*
 * Orders child views by the isDecor and position fields of their layout params. Each view's params
 * must be LP, or the casts throw ClassCastException.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public final class LayoutParamsComparator implements Comparator {
    // Decor views sort after the others; otherwise views are ordered by position.
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        View view = (View) first;
        View view2 = (View) second;
        LP lp = (LP) view.getLayoutParams();
        LP lp2 = (LP) view2.getLayoutParams();
        boolean firstIsDecor = lp.isDecor;
        if (firstIsDecor != lp2.isDecor) {
            if (firstIsDecor) {
                return 1;
            }
            return -1;
        }
        // Example: positions 5 and 2 give 3, so the second view sorts first.
        return lp.position - lp2.position;
    }
}
