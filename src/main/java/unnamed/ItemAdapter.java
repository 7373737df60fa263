package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * A list of selectable items (rows of ItemViewHolder: thumbnail, play button, title) whose
 * selection toggle runs actionLambda with the row's position (ClickHandler 0), then redraws the row
 * (ClickAction 0). Only the members its callers use; nothing in the tree builds one yet.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter {
    public final Function1 actionLambda;

    protected ItemAdapter(Function1 actionLambda) {
        this.actionLambda = actionLambda;
    }
}
