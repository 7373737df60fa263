package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Layout listeners by kind. Kind 5: the kit customizer's drum preview is made square (the shorter
 * of its laid-out sides) once it has been laid out, so the round drum, its stickers and the saved
 * image keep their shape.
 */
public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final int kind;

    public ViewLayoutListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 5:
                int width = view.getWidth();
                int height = view.getHeight();
                if (width <= 0 || height <= 0) {
                    // Not laid out yet: wait for the next pass.
                    return;
                }
                // Removed first so the size is applied only once.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (width != height) {
                    int side = Math.min(width, height);
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.width = side;
                    params.height = side;
                    view.setLayoutParams(params);
                }
                return;
            default:
                throw new IllegalStateException("ViewLayoutListener kind " + kind);
        }
    }
}
