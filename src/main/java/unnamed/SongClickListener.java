package unnamed;

import android.util.Log;
import android.view.View;

/**
 * Clicks on a song row of the play menu's song list (SongAdapter mode 0). The row's play area
 * (kind 0), the row itself (kind 1) and its icon (kind 2) all play the row's song; row 0 is the
 * ".." entry, which leads back to the full list. The position is read when the click happens, not
 * when the row was bound.
 */
public final class SongClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final SongViewHolder holder;
    public final byte kind;

    public SongClickListener(SongAdapter adapter, SongViewHolder holder, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Log.d("load_songs", "layoutButtonPlay: ");
                break;
            case 1:
                Log.d("load_songs", "fundoLayout: ");
                break;
            default:
                Log.d("load_songs", "imageThumbnail: ");
                break;
        }
        ((SongListFragment) this.adapter.owner).playSongAt(this.holder.getPosition());
    }
}
