/*
 * One RecyclerView adapter serves two kinds of list, chosen by the variant each constructor sets.
 * Variant 0, built from the fragment constructor, shows ListItem2 entries: the extra map turns
 * each item's type string into a view type, and binding fills either a "SongArtist" row with name
 * and count or a "Song" row with title, artist and an mm:ss duration. Variant 1, built from the
 * activity constructor, shows asset image paths: the entry "add_element" becomes an add tile, and
 * every other path is loaded from assets as a Drawable. The holders and click listeners receive
 * this adapter, which gives them access to its context, owner and extra.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaria.kolb_general.custom.KitCustomizerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class SongAdapter extends RecyclerView.Adapter {
    /**
     * Holds ListItem2 objects in variant 0 and String asset paths in variant 1.
     */
    public final ArrayList items;
    public final Context context;
    public final Object owner;
    /**
     * In variant 0 this is the map from type string to view type; in variant 1 it is the dialog
     * passed to the constructor.
     */
    public final Object extra;
    /**
     * Either 0 or 1; every adapter method switches on it.
     */
    public final byte variant;

    public SongAdapter(ArrayList arrayList, Context context, SongListFragment songListFragment) {
        this.variant = (byte) 0;
        // Calling getClass fails fast with a NullPointerException if the list is null.
        arrayList.getClass();
        this.items = arrayList;
        this.context = context;
        this.owner = songListFragment;
        // "Song" maps to view type 0 and "SongArtist" to 2; getItemViewType gives every other type
        // 1.
        Pair[] pairs = {new Pair("Song", 0), new Pair("SongArtist", 2)};
        this.extra = MapsKt.mapOf(pairs);
    }

    /**
     * Both variants report the size of items.
     */
    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.variant) {
            case 0:
                int viewType = 1;
                Map map = (Map) this.extra;
                ArrayList arrayList = this.items;
                // For example, type "SongArtist" gives 2, while a type missing from the map leaves
                // the default of 1.
                if (map.get(((ListItem2) arrayList.get(position)).getType()) != null) {
                    Object obj = map.get(((ListItem2) arrayList.get(position)).getType());
                    obj.getClass();
                    viewType = ((Number) obj).intValue();
                }
                return viewType;
            default:
                // Variant 1 uses RecyclerView's default view type, so all of its rows share one
                // type.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Drawable drawable;
        switch (this.variant) {
            case 0:
                SongViewHolder songViewHolder = (SongViewHolder) holder;
                songViewHolder.getClass();
                ListItem2 listItem = (ListItem2) this.items.get(position);
                SongAdapter parentAdapter = songViewHolder.adapter;
                listItem.getClass();
                // The row's content is chosen by the item's type string, not by the view type used
                // to create the holder.
                if (listItem.getType().equals("SongArtist")) {
                    IndexEntry indexEntry = (IndexEntry) listItem;
                    ImageView imageView = (ImageView) songViewHolder.itemView.findViewById(R.id.fastscroller_item_icon);
                    imageView.getClass();
                    TextView textView = (TextView) songViewHolder.itemView.findViewById(R.id.bookmark_item_title);
                    textView.getClass();
                    TextView textView2 = (TextView) songViewHolder.itemView.findViewById(R.id.bookmark_item_time);
                    textView2.getClass();
                    LinearLayout linearLayout = (LinearLayout) songViewHolder.itemView.findViewById(R.id.control_player);
                    linearLayout.getClass();
                    linearLayout.setOnClickListener(new CheckBoxClickListener(indexEntry, parentAdapter, (byte) 7));
                    linearLayout.bringToFront();
                    // An exception while filling the texts is swallowed, which can leave the row
                    // partly bound.
                    try {
                        textView.setText(indexEntry.name);
                        // The second line is a resource string, a space, then the entry's count.
                        textView2.setText(parentAdapter.context.getResources().getString(R.string.placeholder_filled) + ' ' + indexEntry.count);
                    } catch (Exception ignored) {
                    }
                } else if (listItem.getType().equals("Song")) {
                    MediaFile mediaFile = (MediaFile) listItem;
                    TextView textView2 = (TextView) songViewHolder.itemView.findViewById(R.id.bookmark_item_title);
                    TextView textView3 = (TextView) songViewHolder.itemView.findViewById(R.id.bookmark_item_subtitle);
                    TextView textView4 = (TextView) songViewHolder.itemView.findViewById(R.id.bookmark_item_time);
                    ImageView imageView2 = (ImageView) songViewHolder.itemView.findViewById(R.id.fastscroller_item_icon);
                    LinearLayout linearLayout2 = (LinearLayout) songViewHolder.itemView.findViewById(R.id.bookmark_header_bar_text);
                    LinearLayout linearLayout3 = (LinearLayout) songViewHolder.itemView.findViewById(R.id.floating_search_bar_parent_container_layout);
                    LinearLayout linearLayout4 = (LinearLayout) songViewHolder.itemView.findViewById(R.id.control_player);
                    try {
                        linearLayout4.bringToFront();
                        // The row at holder position 0 shows the selected-category background and
                        // icon with all three texts blank, instead of the item's data.
                        if (songViewHolder.getPosition() == 0) {
                            linearLayout2.setBackgroundResource(R.drawable.utils_all_recycler_view_category_selected);
                            imageView2.setImageResource(R.drawable.utils_all_bookmark_category);
                            textView2.setText("");
                            textView3.setText("");
                            textView4.setText("");
                        } else {
                            textView2.setText(mediaFile.title);
                            textView3.setText(mediaFile.artist);
                            // The duration splits into whole minutes and the leftover seconds; for
                            // example, 185000 ms gives 3 minutes and 185 - 180 = 5 seconds, shown
                            // as "03:05".
                            String format2 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(mediaFile.durationMs / 60000), Long.valueOf((mediaFile.durationMs / 1000) - TimeUnit.MINUTES.toSeconds(mediaFile.durationMs / 60000))}, 2));
                            linearLayout2.setBackgroundResource(R.drawable.utils_all_category);
                            imageView2.setImageResource(R.drawable.utils_all_expand_keyboard);
                            textView4.setText(format2);
                        }
                        // The three listeners differ only by the byte 0, 1 or 2, and each one
                        // receives this adapter and the holder.
                        linearLayout3.setOnClickListener(new SongClickListener(parentAdapter, songViewHolder, (byte) 0));
                        linearLayout4.setOnClickListener(new SongClickListener(parentAdapter, songViewHolder, (byte) 1));
                        imageView2.setOnClickListener(new SongClickListener(parentAdapter, songViewHolder, (byte) 2));
                    } catch (Exception ignored) {
                    }
                }
                break;
            default:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.getClass();
                ImageView removeButton = imageViewHolder.removeButton;
                ImageView imageView = imageViewHolder.imageView;
                Context mContext = this.context;
                AssetManager am = mContext.getAssets();
                String stickerPath = (String) items.get(position);
                // The "add_element" marker shows the done icon with no remove button, and a click
                // on it goes to CheckBoxToggleListener.
                if (Intrinsics.areEqual(items.get(position), "add_element")) {
                    removeButton.setVisibility(View.GONE);
                    imageView.setImageResource(R.drawable.il_done);
                    imageView.setOnClickListener(new CheckBoxToggleListener(this, (byte) 5));
                } else {
                    // The remove button is hidden for premium users and shown to everyone else.
                    if (SettingsStore.Companion.getInstance(mContext).isPremium()) {
                        removeButton.setVisibility(View.GONE);
                    } else {
                        removeButton.setVisibility(View.VISIBLE);
                    }
                    InputStream inputStream;
                    try {
                        // onBindViewHolder cannot declare IOException, so a failure to open the
                        // asset is rethrown unchecked.
                        inputStream = am.open(stickerPath);
                    } catch (IOException ioException) {
                        throw sneakyThrow(ioException);
                    }
                    // If decoding throws, closeFinally closes the stream with that error as the
                    // cause before the error propagates; on success the stream is closed below.
                    try {
                        drawable = Drawable.createFromStream(inputStream, null);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(inputStream, error);
                        }
                    }
                    CloseableKt.closeFinally(inputStream, null);
                    imageView.setImageDrawable(drawable);
                    // The listener receives the decoded drawable and this row's position.
                    imageView.setOnClickListener(new SoundPlayClickListener(this, drawable, position, (byte) 1));
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.variant) {
            case 0:
                viewGroup.getClass();
                // This view is used only for view types other than 0 and 2; type 0 inflates the
                // same layout again, and type 2 uses dialog_font_table.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_bitrate_spinner_layout, viewGroup, false);
                if (viewType == 0) {
                    View itemView = Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_bitrate_spinner_layout, viewGroup, false));
                    return new SongViewHolder(this, itemView);
                } else if (viewType == 2) {
                    View itemView = Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_font_table, viewGroup, false));
                    return new SongViewHolder(this, itemView);
                } else {
                    return new SongViewHolder(this, Objects.requireNonNull(view));
                }
            default:
                viewGroup.getClass();
                // Variant 1 inflates one layout for every row.
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_attribution, viewGroup, false);
                return new ImageViewHolder(Objects.requireNonNull(view2));
        }
    }

    /**
     * Sets up variant 1, with the activity as owner and the dialog stored in extra.
     */
    public SongAdapter(Context context, ArrayList arrayList, KitCustomizerActivity kitCustomizerActivity, AppCompatDialog themedDialog) {
        super();
        this.variant = 1;
        arrayList.getClass();
        this.context = context;
        this.items = arrayList;
        this.owner = kitCustomizerActivity;
        this.extra = themedDialog;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the checked exception leaves without being wrapped or
        // declared.
        throw (T) thrown;
    }
}
