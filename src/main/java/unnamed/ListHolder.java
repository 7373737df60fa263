package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a filtered list: its items and the adapter that shows them. The filter (DispatchAdapter
 * kind 3) replaces the items with the ones it lets through, header first, and refreshes the
 * adapter.
 */
public final class ListHolder {
    public final ItemsHolder itemsHolder;
    public final RecyclerView.Adapter adapter;

    public ListHolder(ItemsHolder itemsHolder, RecyclerView.Adapter adapter) {
        this.itemsHolder = itemsHolder;
        this.adapter = adapter;
    }
}
