/*
 * Searches a view subtree for unhandled-key listeners. It only descends through views present in
 * pendingViews, visiting children from last to first before the view itself. If a visited view's
 * listener tag holds a non-empty list, the error built by ErrorHelpers.listenerError is thrown.
 * Otherwise it returns null.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.vungle.ads.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyFinder {
    public static final ArrayList pendingList = new ArrayList<>();
    public SparseArray<WeakReference<View>> viewTags;
    public WeakHashMap<View, Boolean> pendingViews;
    public WeakReference<View> weakHost;

    public final View findUnhandledView(final View view) {
        // A null pendingViews, or a view missing from it, ends the search at this view without
        // visiting its children.
        if (this.pendingViews != null && this.pendingViews.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Walks the children from last to first and stops at the first non-null result.
                for (int i = group.getChildCount() - 1; i >= 0; --i) {
                    View unhandled = this.findUnhandledView(group.getChildAt(i));
                    if (unhandled != null) {
                        return unhandled;
                    }
                }
            }
            // Reads this view's listener tag as an ArrayList. A missing tag or an empty list is
            // skipped, and a non-empty list throws with its last index.
            ArrayList unhandledKeyListeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (unhandledKeyListeners != null) {
                final int lastIndex = unhandledKeyListeners.size() - 1;
                if (lastIndex >= 0) {
                    throw ErrorHelpers.listenerError(lastIndex, unhandledKeyListeners);
                }
            }
        }
        return null;
    }
}
