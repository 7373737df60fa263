/*
 * Applies a stored selection: it reloads the song list filtered by the saved choice for
 * selectorType, then highlights the matching child view in the horizontal selector and scrolls so
 * that child sits at screen centre.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToSelectedTask implements Runnable {
    public final byte selectorType;
    public final Context context;
    public final List items;
    public final Function1 callback;
    public final HorizontalScrollView scrollView;

    public ScrollToSelectedTask(int selectorType, Context context, List items, Function1 callback, HorizontalScrollView scrollView) {
        // Narrowed to a byte, so only values from -128 to 127 keep their value.
        this.selectorType = (byte) selectorType;
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.scrollView = scrollView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte selectorType = this.selectorType;
        String selection = DrumPackUtils.loadSortPreference(selectorType, this.context);
        DrumPackUtils.loadFilteredSongs(this.items, selection, this.callback, false);
        HorizontalScrollView horizontalScrollView = this.scrollView;
        Context viewContext = horizontalScrollView.getContext();
        // The preference is read again through the scroll view's own context rather than the
        // task's context.
        String selectedTag = DrumPackUtils.loadSortPreference(selectorType, viewContext);
        ViewGroup selector = (LinearLayout) horizontalScrollView.findViewById(2131362366);
        Log.d("questao_scroll", "scrollToInitPoint: ".concat(selectedTag));
        // Only logs the first child's children; nothing in this loop affects selection or
        // scrolling.
        ViewGroup container = (ViewGroup) horizontalScrollView.getChildAt(0);
        int containerCount = container.getChildCount();
        for (int i = 0; i < containerCount; i++) {
            View child = container.getChildAt(i);
            Log.d("questao_scroll", "containter: " + child);
        }
        int childCount = selector.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = selector.getChildAt(i);
            // Null-safe tag comparison; the first matching child wins and the method returns, so
            // if none matches nothing is highlighted or scrolled.
            if (Intrinsics.areEqual(child.getTag(), selectedTag)) {
                child.setBackgroundResource(2131231029);
                child.setSelected(true);
                int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                // Example: left 900, right 1100, screen width 1080 gives (1100 + 900) / 2 - 540 =
                // 460 pixels to scroll right; a negative result scrolls left.
                int left = child.getLeft();
                // centre the selected item on the screen
                horizontalScrollView.smoothScrollBy((child.getRight() + left) / 2 - widthPixels / 2, 0);
                return;
            }
        }
    }
}
