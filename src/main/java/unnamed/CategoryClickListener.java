package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One chip of the category bar (DrumPackUtils.createCategoryLayout): a click saves the category
 * for the selector, marks this chip as the only selected one (the "all" item too is cleared) and
 * hands the category's list to the callback through DrumPackUtils.loadFilteredSongs.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final LinearLayout allSongsLayout;
    public final LinearLayout chips;
    public final LinearLayout chip;
    public final int selector;
    public final String category;
    public final View root;
    public final List songs;
    public final Function1 callback;

    public CategoryClickListener(LinearLayout allSongsLayout, LinearLayout chips, LinearLayout chip, int selector, String category, View root, List songs, Function1 callback) {
        this.allSongsLayout = allSongsLayout;
        this.chips = chips;
        this.chip = chip;
        this.selector = selector;
        this.category = category;
        this.root = root;
        this.songs = songs;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        DrumPackUtils.saveSortPreference(this.root.getContext(), this.selector, this.category);
        this.allSongsLayout.setBackgroundResource(2131231028);
        this.allSongsLayout.setSelected(false);
        int count = this.chips.getChildCount();
        for (int i = 0; i < count; i++) {
            View other = this.chips.getChildAt(i);
            other.setBackgroundResource(2131231028);
            other.setSelected(false);
        }
        this.chip.setBackgroundResource(2131231029);
        this.chip.setSelected(true);
        DrumPackUtils.loadFilteredSongs(this.songs, this.category, this.callback, false);
    }
}
