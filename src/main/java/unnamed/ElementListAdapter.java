package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.custom.KitCustomizerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The kit customizer's element list: one image cell per entry of elementNames. "add_element"
 * opens the image picker (the picked image is cropped and becomes a custom element); any other
 * entry is an asset path under customizerKit/&lt;type&gt;/ whose folder (crash, tom or kick) is the
 * element type it sets on the preview.
 */
public final class ElementListAdapter extends RecyclerView.Adapter<ElementListAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<String> items;
    public final KitCustomizerActivity activity;

    public ElementListAdapter(Context context, ArrayList<String> items, KitCustomizerActivity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    /** The element type of an asset path: its folder name, "customizerKit/tom/tom7.png" gives "tom". */
    public static String elementTypeOf(String path) {
        String[] parts = path.split("/");
        return parts.length >= 3 ? parts[parts.length - 2] : "";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = items.get(position);
        if ("add_element".equals(path)) {
            holder.imageView.setImageResource(R.drawable.ic_add);
            holder.imageView.setOnClickListener(v -> activity.pickImageLauncher.launch(
                    new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
            return;
        }
        Drawable drawable;
        try (InputStream stream = context.getAssets().open(path)) {
            drawable = Drawable.createFromStream(stream, null);
        } catch (IOException e) {
            drawable = null;
        }
        holder.imageView.setImageDrawable(drawable);
        if (drawable == null) {
            // A missing or unreadable asset shows an empty cell that does nothing.
            holder.imageView.setOnClickListener(null);
            return;
        }
        Drawable.ConstantState state = drawable.getConstantState();
        // The preview gets its own copy; the cell keeps showing this one.
        Drawable element = state != null ? state.newDrawable(context.getResources()) : drawable;
        holder.imageView.setOnClickListener(v -> {
            activity.setElementDrawable(element, elementTypeOf(path), path, true);
            activity.updateCustomButton();
        });
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sticker_image_cell);
        }
    }
}
