package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.dalvelio.congasandbongosfree.audio.midi.CongasMidiActivity;

/**
 * The MIDI settings screen's list: one row per pad of the current drums (the screen's
 * channelNames, read again on every refresh), showing the pad's name.
 */
public final class MidiChannelAdapter extends RecyclerView.Adapter<MidiChannelAdapter.RowHolder> {
    public final CongasMidiActivity activity;

    public MidiChannelAdapter(CongasMidiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return activity.getChannelNames().size();
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RowHolder(view);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        holder.name.setText(activity.getChannelNames().get(position));
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public RowHolder(View view) {
            super(view);
            this.name = view.findViewById(android.R.id.text1);
        }
    }
}
