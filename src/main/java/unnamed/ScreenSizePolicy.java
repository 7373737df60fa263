package unnamed;

import android.view.View;

/**
 * Sizes the render surface to the largest rectangle with the given width-to-height ratio that
 * fits the space its parent offers.
 */
public final class ScreenSizePolicy {
    public final float ratio;

    public ScreenSizePolicy(int width, int height, byte kind) {
        this.ratio = (float) width / (float) height;
    }

    public final int[] measure(int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        if ((float) width / (float) height > this.ratio) {
            width = Math.round(height * this.ratio);
        } else {
            height = Math.round(width / this.ratio);
        }
        return new int[] {width, height};
    }
}
