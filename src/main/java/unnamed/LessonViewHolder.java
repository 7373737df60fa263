package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the lesson list (the header, a lesson, the "create" tile), holding its adapter. The
 * header's category filter hands the lessons it lets through to performFilterClick.
 */
public final class LessonViewHolder extends RecyclerView.ViewHolder {
    public final LessonAdapter adapter;

    public LessonViewHolder(LessonAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    /** Shows the filtered lessons below the header; always handled. */
    public final boolean performFilterClick(List lessons) {
        this.adapter.updateItems(new ArrayList(lessons));
        return true;
    }
}
