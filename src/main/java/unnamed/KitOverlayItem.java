/*
 * Holds the placement state of one bitmap overlay (position, scale, rotation and opacity) together
 * with its view and container. applyTransform copies that state onto the view in one step.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvaria.kolb_general.custom.KitCustomizerActivity;

import java.io.Serializable;

public final class KitOverlayItem implements Serializable {

    public final BitmapDrawable bitmap;
    public final KitCustomizerActivity activity;
    public Drawable drawable;
    public ImageView view;
    public final ConstraintLayout container;

    public String label;
    public final int index;

    public float x;
    public float y;
    /**
     * Both scales stay 0 unless they are set, so applying the transform before setting them
     * shrinks the view to nothing.
     */
    public float scaleX;
    public float scaleY;
    public float rotation;
    public float alpha;

    public Integer tag;

    public KitOverlayItem(BitmapDrawable bitmap, KitCustomizerActivity activity, ConstraintLayout container, String label, int index, float x, float y) {
        this.bitmap = bitmap;
        this.activity = activity;
        this.container = container;

        this.label = label;
        this.index = index;

        this.x = x;
        this.y = y;
        // Opacity starts fully visible, while rotation starts at 0.
        this.alpha = 1f;
    }

    public final void applyTransform() {
        // view must be assigned before this call, because the constructor does not set it.
        view.setX(this.x);
        view.setY(this.y);
        view.setScaleX(this.scaleX);
        view.setScaleY(this.scaleY);
        view.setAlpha(this.alpha);
        // rotation is kept in radians (KitCustomizerActivity.addStickerView); the view takes degrees.
        view.setRotation((float) Math.toDegrees(this.rotation));
    }
}
