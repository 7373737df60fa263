/*
 * onDraw leaves the canvas untouched unless the RecyclerView's adapter is a HeadersGridAdapter and
 * its layout manager a GridLayoutManager.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridItemDecoration extends ItemDecorationBase {
    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerState state) {
        if (!(parent.getAdapter() instanceof HeadersGridAdapter)) {
            return;
        }

        // Each instanceof check comes before its cast, so neither cast can throw
        // ClassCastException.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }

        HeadersGridAdapter headersGridAdapter = (HeadersGridAdapter) parent.getAdapter();
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        throw null;
    }
}
