/*
 * RecyclerView holder that finds its four child views once, when it is built, and keeps them with
 * a back-reference to the owning adapter, so binding code does not search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final ItemAdapter adapter;
   public final ConstraintLayout root;
   public final ImageView thumbnail;
   public final ImageView playButton;
   public final TextView titleView;

   public ItemViewHolder(ItemAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      // Each lookup is cast to its expected widget type, so an id that points at another view
      // class fails here with ClassCastException, and an id that is not found leaves the field
      // null.
      View viewFindViewById = view.findViewById(2131363018);
      this.root = (ConstraintLayout) viewFindViewById;
      View viewFindViewById2 = view.findViewById(2131362305);
      this.thumbnail = (ImageView) viewFindViewById2;
      View viewFindViewById3 = view.findViewById(2131362304);
      this.playButton = (ImageView) viewFindViewById3;
      View viewFindViewById4 = view.findViewById(2131362159);
      this.titleView = (TextView) viewFindViewById4;
   }
}
