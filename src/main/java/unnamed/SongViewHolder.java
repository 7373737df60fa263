package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the play menu's song list (SongAdapter mode 0): a song row or an artist row, holding
 * the adapter it belongs to, whose click listeners reach the song list through it.
 */
public final class SongViewHolder extends RecyclerView.ViewHolder {
    public final SongAdapter adapter;

    public SongViewHolder(SongAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
