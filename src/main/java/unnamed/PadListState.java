package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The velocity screen's pad list (its "edit pads" dialog): one row per pad of the screen's pad
 * provider, whose switch turns the touch velocity on or off for that pad
 * (TouchAccelerometerToggleListener stores it and keeps items in step).
 */
public final class PadListState extends RecyclerView.Adapter<PadViewHolder> {
    public final VelocitySettingsActivity activity;
    public final ArrayList<PadSetting> items;

    public PadListState(VelocitySettingsActivity activity, List<PadSetting> pads) {
        this.activity = activity;
        this.items = new ArrayList<>(pads);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final PadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_velocity_pad, parent, false));
    }

    @Override
    public final void onBindViewHolder(PadViewHolder holder, int position) {
        PadSetting pad = this.items.get(position);
        holder.label.setText(pad.label);
        Glide.with(holder.image).load(pad.imagePath).placeholder(R.drawable.page3).error(R.drawable.page3).into(holder.image);
        // The listener goes before the state is set, so binding a row stores nothing.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(pad.accelerometerEnabled);
        holder.toggle.setOnCheckedChangeListener(new TouchAccelerometerToggleListener(holder, this, this.activity));
    }
}
