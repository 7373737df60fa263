package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The category bar's "all" item (DrumPackUtils.createCategoryLayout): a click clears the chips'
 * selection, marks the item selected and hands the whole list to the callback.
 */
public final class AllSongsClickListener implements View.OnClickListener {
    public final View root;
    public final List songs;
    public final Function1 callback;
    public final LinearLayout chips;
    public final byte kind;

    public AllSongsClickListener(View root, List songs, Function1 callback, LinearLayout chips, byte kind) {
        this.root = root;
        this.songs = songs;
        this.callback = callback;
        this.chips = chips;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int count = this.chips.getChildCount();
        for (int i = 0; i < count; i++) {
            View chip = this.chips.getChildAt(i);
            chip.setBackgroundResource(2131231028);
            chip.setSelected(false);
        }
        view.setBackgroundResource(2131231029);
        view.setSelected(true);
        this.callback.invoke(this.songs);
    }
}
