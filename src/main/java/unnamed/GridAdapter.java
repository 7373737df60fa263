package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The ranking lists (GridFragment, GridListFragment): one row per ListItemData with its picture
 * (when it has one), name and score. It shows the list it was given, so a caller refills that list
 * and notifies. With showIndex each name starts with its place (1-based).
 */
public final class GridAdapter extends RecyclerView.Adapter<GridAdapter.RowHolder> {
    public final Context context;
    public final List<ListItemData> items;
    public final boolean showIndex;

    public GridAdapter(Context context, List<ListItemData> items, boolean showIndex) {
        this.context = context;
        this.items = items;
        this.showIndex = showIndex;
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView score;

        public RowHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.rankingImage);
            this.name = itemView.findViewById(R.id.rankingName);
            this.score = itemView.findViewById(R.id.rankingScore);
        }
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking, parent, false));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        ListItemData item = items.get(position);
        holder.name.setText(showIndex ? (position + 1) + ". " + item.name : item.name);
        holder.score.setText(item.score);
        if (item.imageUrl != null && !item.imageUrl.isEmpty()) {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.imageUrl).into(holder.image);
        } else {
            Glide.with(context).clear(holder.image);
            holder.image.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
