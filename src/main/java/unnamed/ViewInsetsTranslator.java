/*
 * Keeps a view in place on screen while the IME inset animates. onItemRemoved records the view's
 * screen Y in startY. onTransform measures it again after layout and applies the difference as
 * translationY. dispatchEvent sets the translation from Interpolation.lerp of the fraction,
 * translationY and 0, and onItemAdded resets it to 0.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class ViewInsetsTranslator extends AbstractAndroidBackend {
    public int translationY;
    public final View view;
    /**
     * Reused by every getLocationOnScreen call; index 1 holds the Y coordinate.
     */
    public final int[] locationBuffer = new int[2];
    public int startY;

    public ViewInsetsTranslator(View view) {
        this.view = view;
    }

    @Override // unnamed.AbstractAndroidBackend
    public final WindowInsetsCompat dispatchEvent(WindowInsetsCompat windowInsetsCompat, List list) {
        Iterator<InsetsAnimation> it = ((List<InsetsAnimation>) list).iterator();
        while (it.hasNext()) {
            InsetsAnimation next = it.next();
            // 8 is the IME inset type
            if ((next.impl.getTypeMask() & 8) != 0) {
                // Only the first animation whose mask includes the IME bit is applied; later ones
                // are ignored.
                this.view.setTranslationY(Interpolation.lerp(next.impl.getInterpolatedFraction(), this.translationY, 0));
                return windowInsetsCompat;
            }
        }
        return windowInsetsCompat;
    }

    @Override // unnamed.AbstractAndroidBackend
    public final InsetsBounds onTransform(InsetsAnimation animation, InsetsBounds bounds) {
        View view = this.view;
        view.getLocationOnScreen(this.locationBuffer);
        int currentY = this.locationBuffer[1];
        // With startY 1200 and a new position of 900, translationY is 300, which draws the view
        // back where it started.
        this.translationY = this.startY - currentY;
        view.setTranslationY(this.translationY);
        return bounds;
    }

    @Override // unnamed.AbstractAndroidBackend
    public final void onItemAdded(InsetsAnimation animation) {
        this.view.setTranslationY(0.0f);
    }

    @Override // unnamed.AbstractAndroidBackend
    public final void onItemRemoved(InsetsAnimation animation) {
        View view = this.view;
        view.getLocationOnScreen(this.locationBuffer);
        this.startY = this.locationBuffer[1];
    }
}
