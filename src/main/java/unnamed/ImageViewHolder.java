package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A cell of the kit customizer's sticker grid (SongAdapter mode 1, layout ad_attribution): the
 * sticker image and the badge SongAdapter shows on stickers while the user is not premium.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ImageView removeButton;

    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.sticker_image_cell);
        removeButton = itemView.findViewById(R.id.sticker_remove_button);
    }
}
