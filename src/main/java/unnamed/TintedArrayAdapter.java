/*
 * Array adapter for a TintedTextView's dropdown that paints the row whose text equals the view's
 * current text. updateTints turns the owner's selectedRippleColor and selectedColor into
 * pressedTint and checkedTint; it runs once in the constructor, so later changes to those owner
 * fields show only after it is called again. getView then gives the matching row a ripple over a
 * color fill, or a plain fill when there is no ripple tint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.focus.FocusRingDrawable;

public final class TintedArrayAdapter extends ArrayAdapter {
  public ColorStateList pressedTint;
  public ColorStateList checkedTint;
  public final TintedTextView ownerView;

  public TintedArrayAdapter(TintedTextView tintedTextView, Context context, int i, String[] strArr) {
    super(context, i, strArr);
    ownerView = tintedTextView;
    updateTints();
  }

  public final void updateTints() {
    ColorStateList colorStateList;
    TintedTextView tintedTextView = ownerView;
    ColorStateList backgroundTint = tintedTextView.selectedRippleColor;
    // pressedTint has two entries: pressed rows get the ripple color's pressed value, everything
    // else transparent 0.
    if (backgroundTint != null) {
      int[] pressedState = new int[] { android.R.attr.state_pressed };
      colorStateList = new ColorStateList(
        new int[][] {pressedState, new int[0]},
        new int[] { backgroundTint.getColorForState(pressedState, 0), 0 });
    } else {
      colorStateList = null;
    }
    pressedTint = colorStateList;
    ColorStateList colorStateList2 = null;
    // checkedTint needs both a nonzero selectedColor and a ripple color, otherwise it stays null.
    if (tintedTextView.selectedColor != 0) {
      ColorStateList backgroundTint2 = tintedTextView.selectedRippleColor;
      if (backgroundTint2 != null) {
        int[] hoverState = new int[] { android.R.attr.state_hovered, -android.R.attr.state_pressed };
        int[] selectedState = new int[] { android.R.attr.state_selected, -android.R.attr.state_pressed };
        int selectedColor = backgroundTint2.getColorForState(selectedState, 0);
        int hoverColor = backgroundTint2.getColorForState(hoverState, 0);
        int glowColor = tintedTextView.selectedColor;
        // Selected and hovered states combine the matching ripple color with selectedColor, and
        // the catch-all entry is selectedColor itself. ColorStateList takes the first matching
        // spec, so selected wins over hovered and the empty spec must stay last.
        int[] colors = new int[] { ColorMath.compositeColors(selectedColor, glowColor), ColorMath.compositeColors(hoverColor, glowColor), glowColor };
        colorStateList2 = new ColorStateList(
          new int[][] { selectedState, hoverState, new int[0] },
          colors);
      }
    }

    checkedTint = colorStateList2;
  }

  @Override
  public final View getView(int i, View view, ViewGroup viewGroup) {
    boolean isSelectedItem;

    view = super.getView(i, view, viewGroup);
    Drawable background = null;
    if (view instanceof TextView) {
      TextView textView2 = (TextView) view;
      TintedTextView tintedTextView = ownerView;
      String spinnerText = tintedTextView.getText().toString();
      // Row and owner texts are compared as character sequences, so only rows with identical text
      // are highlighted.
      isSelectedItem = spinnerText.contentEquals(((TextView) view).getText());
      if (isSelectedItem && tintedTextView.selectedColor != 0) {
        ColorDrawable colorDrawable = new ColorDrawable(tintedTextView.selectedColor);
        if (pressedTint != null) {
          colorDrawable.setTintList(checkedTint);
          RippleDrawable rippleDrawable = new RippleDrawable(pressedTint, colorDrawable, null);
          FocusRingDrawable focusRing = FocusRingDrawable.e(getContext(), rippleDrawable, null);
          if (focusRing != null) {
            focusRing.o.x = tintedTextView.focusRingState;
          }
          background = rippleDrawable;
        } else {
          background = colorDrawable;
        }
      }

      // Non-matching rows get a null background, clearing any background a recycled convertView
      // still carried.
      textView2.setBackground(background);
    }

    return view;
  }
}
