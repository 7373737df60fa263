package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.api.dto.loops.LoopDTO;
import com.ralvaria.kolb_general.records.LoopsManager;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;

/**
 * The play menu's loops tab: row 0 (LoopsFragment's blank LoopItem) is the header with the number
 * of loops, every other row one loop of LoopsManager's catalogue (name, tempo, genre). A loop the
 * player has unlocked (downloaded) plays at once (LoopsManager.playLoop hands it to the main
 * screen); a locked one is downloaded for a premium player, and anyone else may unlock it with a
 * rewarded ad (FragmentLaunchTask's REWARD_ON_UNLOCK_LOOP, offered on the loop paywall, type 2):
 * the reward downloads it, and the download stores the unlock.
 */
public final class LoopsAdapter extends RecyclerView.Adapter<LoopsAdapter.LoopHolder> {
    public final ArrayList<Object> items;
    public final LoopsFragment fragment;
    public final Context context;

    public LoopsAdapter(ArrayList<Object> items, LoopsFragment fragment, Context context) {
        this.items = items;
        this.fragment = fragment;
        this.context = context;
    }

    public static final class LoopHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView summary;

        public LoopHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.loopName);
            this.summary = itemView.findViewById(R.id.loopSummary);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final LoopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoopHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loop, parent, false));
    }

    @Override
    public final void onBindViewHolder(LoopHolder holder, int position) {
        Object item = items.get(position);
        if (position == 0) {
            holder.name.setText(R.string.loops_title);
            holder.summary.setText(context.getString(R.string.loops_count, items.size() - 1));
            holder.itemView.setOnClickListener(null);
            return;
        }
        LoopDTO loop = (LoopDTO) item;
        holder.name.setText(loop.getName());
        holder.summary.setText(loop.getBpm() + " BPM  " + loop.getGenre());
        holder.itemView.setOnClickListener(view -> openLoop(loop));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void openLoop(LoopDTO loop) {
        Activity activity = fragment.requireActivity();
        if (Arrays.asList(SettingsStore.getInstance(activity).getLoopsUnlocked()).contains(String.valueOf(loop.getId()))) {
            LoopsManager.Companion.getInstance().playLoop(activity, loop);
        } else if (SettingsStore.getInstance(activity).isPremium()) {
            LoopsManager.Companion.getInstance().downloadLoop(activity, loop);
        } else {
            AppUtils.launchWithDefaults(GlobalScope.INSTANCE, null, null, new FragmentLaunchTask(activity, "REWARD_ON_UNLOCK_LOOP", () -> {
                LoopsManager.Companion.getInstance().downloadLoop(activity, loop);
                return Unit.INSTANCE;
            }, () -> Unit.INSTANCE, null), 3);
        }
    }
}
