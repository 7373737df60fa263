package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvaria.kolb_general.custom.KitCustomizerActivity;

/**
 * Applies a sticker's transform to its view and keeps the sticker's stored values (which
 * KitCustomizerActivity.saveCustomizer writes) in step. Kind 26: a kit customizer sticker on its
 * layout (the only kind built). Positions are the view's x and y inside the layout; rotation is
 * kept in radians on the sticker and set in degrees on the view.
 */
public final class StickerTransformCallback {
    // Scale limits: a sticker can shrink to a fifth and grow to five times its 273 px base.
    public static final float MIN_SCALE = 0.2f;
    public static final float MAX_SCALE = 5f;

    public final KitOverlayItem sticker;
    public final ImageView view;
    public final ConstraintLayout layout;
    public final int kind;

    public StickerTransformCallback(KitOverlayItem sticker, ImageView view, ConstraintLayout layout, int kind) {
        this.sticker = sticker;
        this.view = view;
        this.layout = layout;
        this.kind = kind;
    }

    /** Moves the view so that its centre stays inside the layout. */
    public void moveTo(float x, float y) {
        float halfWidth = view.getWidth() / 2f;
        float halfHeight = view.getHeight() / 2f;
        x = Math.max(-halfWidth, Math.min(x, layout.getWidth() - halfWidth));
        y = Math.max(-halfHeight, Math.min(y, layout.getHeight() - halfHeight));
        view.setX(x);
        view.setY(y);
        sticker.x = x;
        sticker.y = y;
    }

    public void moveBy(float dx, float dy) {
        moveTo(view.getX() + dx, view.getY() + dy);
    }

    public void scaleTo(float scaleX, float scaleY) {
        scaleX = Math.max(MIN_SCALE, Math.min(scaleX, MAX_SCALE));
        scaleY = Math.max(MIN_SCALE, Math.min(scaleY, MAX_SCALE));
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        sticker.scaleX = scaleX;
        sticker.scaleY = scaleY;
    }

    public void scaleBy(float factor) {
        scaleTo(view.getScaleX() * factor, view.getScaleY() * factor);
    }

    public void rotateTo(float radians) {
        sticker.rotation = radians;
        view.setRotation((float) Math.toDegrees(radians));
    }

    public void rotateBy(float radians) {
        rotateTo(sticker.rotation + radians);
    }

    /** Takes the sticker off the layout and out of the customizer's list, and hides its controls. */
    public void remove() {
        layout.removeView(view);
        KitCustomizerActivity.stickers.remove(sticker);
        if (sticker.tag != null && KitSelection.selectedTag == sticker.tag) {
            KitSelection.selectedTag = 0;
        }
        AdKitHelper.setViewsVisible(false);
    }
}
