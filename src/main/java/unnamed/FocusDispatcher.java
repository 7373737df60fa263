/*
 * One focus listener serving three targets, picked by which. 0 recomputes and applies a
 * CropOverlayView's state. 1 hides system bars through a WindowInsetsControllerCompat when focus
 * is gained. Any other value updates a SearchBar. target must have the type its branch casts to,
 * or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsControllerCompat;

public final class FocusDispatcher implements android.view.View.OnFocusChangeListener {
   public final byte which;
   public final Object target;

   public FocusDispatcher(Object target, byte which) {
      this.which = which;
      this.target = target;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.which) {
         case 0:
            CropOverlayView cropOverlayView = (CropOverlayView)this.target;
            cropOverlayView.applyState(cropOverlayView.computeState());
            break;
         case 1:
            WindowInsetsControllerCompat forwarder = (WindowInsetsControllerCompat)this.target;
            if (hasFocus) {
               // Forwards only on gaining focus: the immersive window hides its system bars
               // (type mask 519) again.
               forwarder.hide(519);
            }
            break;
         default:
            SearchBar searchBar = (SearchBar)this.target;
            // Stores the new focus before refresh, so refresh runs with it. Losing focus also
            // hides the drop-down and clears searchFocusedForDisplay.
            searchBar.focused = hasFocus;
            searchBar.refresh();
            if (!hasFocus) {
               searchBar.setDropDownShown(false);
               searchBar.searchFocusedForDisplay = false;
            }
      }

   }
}
