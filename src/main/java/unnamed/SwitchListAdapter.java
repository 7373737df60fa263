/*
 * RecyclerView adapter that shows one row per InstrumentRow in the items list, with a title, a
 * switch bound to the row's visible flag, a drag handle and a divider. Switch changes, handle
 * touches and row clicks are forwarded to listener objects built from the row, the holder or this
 * adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SwitchListAdapter extends RecyclerView.Adapter {

    public EdgeAutoScroller autoScroller;

    public final ArrayList items;

    public final boolean handleVisible;

    public final BinaryInvoker callback;

    public SwitchListAdapter(ArrayList items, boolean handleVisible, BinaryInvoker callback) {
        this.items = items;
        this.handleVisible = handleVisible;
        this.callback = callback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {


        return items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SwitchItemViewHolder switchHolder = (SwitchItemViewHolder) holder;
        ArrayList arrayList = items;
        InstrumentRow instrument1 = (InstrumentRow) arrayList.get(position);
        switchHolder.titleView.setText(instrument1.instrument.getDisplayName());
        Switch visibilitySwitch = switchHolder.visibilitySwitch;
        // The listener is cleared before setChecked so that a recycled row's previous listener
        // does not fire for the new item's state; a new listener bound to this item is attached
        // afterwards.
        visibilitySwitch.setOnCheckedChangeListener(null);
        visibilitySwitch.setChecked(instrument1.visible);
        visibilitySwitch.setOnCheckedChangeListener(new SwitchCheckedListener(instrument1, this, (byte) 0));
        final View view = switchHolder.dragHandle;
        // 0 is VISIBLE and 4 is INVISIBLE, so a hidden handle still keeps its space in the row.
        view.setVisibility(handleVisible ? 0 : 4);
        view.setOnTouchListener(new DragHandleTouchListener(this, switchHolder, (byte) 0));
        switchHolder.clickArea.setOnClickListener(new CheckBoxClickListener(instrument1, switchHolder, (byte) 3));
        // The divider is hidden on the last row.
        final int isLast = switchHolder.getBindingAdapterPosition() == arrayList.size() - 1 ? 1 : 0;
        // 8 is GONE; with 3 items, only the holder at binding position 2 drops its divider.
        switchHolder.divider.setVisibility(isLast != 0 ? 8 : 0);
    }


    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Row layout resource id.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558495, viewGroup, false);
        return new SwitchItemViewHolder(inflate);
    }
}
