package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvaria.kolb_general.R;

import java.util.List;
import java.util.Locale;

/**
 * The rows of the settings screen: an action row (ActionItem), a switch row (SwitchItem) or a
 * slider row (VolumeSliderItem). Each row shows its icon and title, and a help button when the
 * item has a help action. The adapter reads the list it is given, so items added to that list
 * later show too.
 */
public final class PreferencesAdapter extends RecyclerView.Adapter<PreferencesAdapter.RowHolder> {
    public static final int TYPE_ACTION = 0;
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_SLIDER = 2;
    /** The slider's steps: its value runs 0 to 90 in steps of 0.01. */
    public static final int SLIDER_STEPS = 9000;
    public static final String PAYLOAD_VALUE = "value";

    public final Activity activity;
    public final List items;

    public PreferencesAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    /** The slider's value as the row shows it, e.g. 70.0 as "80%" with the volume formatter. */
    public static String formatValue(VolumeSliderItem model, double value) {
        if (model.displayFormatter != null) {
            return String.valueOf(model.displayFormatter.invoke(value));
        }
        return String.format(Locale.getDefault(), model.format, value) + model.suffix;
    }

    /** A slider was moved: its row shows the new value. */
    public final void onValueChanged(VolumeSliderItem model) {
        int position = this.items.indexOf(model);
        if (position >= 0) {
            notifyItemChanged(position, PAYLOAD_VALUE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = this.items.get(position);
        if (item instanceof SwitchItem) {
            return TYPE_SWITCH;
        }
        if (item instanceof VolumeSliderItem) {
            return TYPE_SLIDER;
        }
        return TYPE_ACTION;
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case TYPE_SWITCH:
                layout = R.layout.item_preference_switch;
                break;
            case TYPE_SLIDER:
                layout = R.layout.item_preference_slider;
                break;
            default:
                layout = R.layout.item_preference_action;
        }
        return new RowHolder(LayoutInflater.from(this.activity).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position, List<Object> payloads) {
        Object item = this.items.get(position);
        if (payloads.contains(PAYLOAD_VALUE) && item instanceof VolumeSliderItem) {
            VolumeSliderItem slider = (VolumeSliderItem) item;
            holder.value.setText(formatValue(slider, slider.value));
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        PreferenceItem item = (PreferenceItem) this.items.get(position);
        holder.title.setText(item.getTitle());
        Integer iconRes = item.getIconRes();
        if (holder.icon != null) {
            if (iconRes != null) {
                holder.icon.setImageResource(iconRes);
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
        }
        Supplier help = item.getOnHelp();
        if (holder.help != null) {
            holder.help.setVisibility(help != null ? View.VISIBLE : View.GONE);
            holder.help.setOnClickListener(help != null ? v -> help.invoke() : null);
        }
        if (item instanceof ActionItem) {
            ActionItem action = (ActionItem) item;
            holder.itemView.setOnClickListener(v -> action.onClick.invoke());
        } else if (item instanceof SwitchItem) {
            SwitchItem toggle = (SwitchItem) item;
            CompoundButton button = holder.toggle;
            // The listener is removed first, so setting the stored state is not taken as a change.
            button.setOnCheckedChangeListener(null);
            button.setChecked(toggle.checked);
            button.setOnCheckedChangeListener((view, isChecked) -> {
                toggle.checked = isChecked;
                toggle.onToggle.invoke(isChecked);
            });
            holder.itemView.setOnClickListener(v -> button.toggle());
        } else if (item instanceof VolumeSliderItem) {
            VolumeSliderItem slider = (VolumeSliderItem) item;
            SeekBar seekBar = holder.seekBar;
            seekBar.setOnSeekBarChangeListener(null);
            seekBar.setMax(SLIDER_STEPS);
            seekBar.setProgress((int) Math.round(slider.value / 0.01));
            holder.value.setText(formatValue(slider, slider.value));
            seekBar.setOnSeekBarChangeListener(new SliderBinding(slider, holder.value, this));
        }
    }

    /** One row; the views a row type lacks are null. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final ImageView help;
        public final CompoundButton toggle;
        public final TextView value;
        public final SeekBar seekBar;

        public RowHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.pref_icon);
            this.title = view.findViewById(R.id.pref_title);
            this.help = view.findViewById(R.id.pref_help);
            this.toggle = view.findViewById(R.id.pref_switch);
            this.value = view.findViewById(R.id.pref_value);
            this.seekBar = view.findViewById(R.id.pref_seekbar);
        }
    }
}
