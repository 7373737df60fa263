// Stand-in for androidx's CoordinatorLayout internals (its fields are package-private there): the
// last insets and status bar flag MultiTypeHolder's insets role sets; nothing in the app builds
// that role.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public InsetsSnapshot mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
