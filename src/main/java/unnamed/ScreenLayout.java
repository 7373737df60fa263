package unnamed;

import android.graphics.Paint;
import android.graphics.Point;

public final class ScreenLayout {

    public final Slider rightSlider;
    public final Slider leftSlider;

    public final Rect2 playRect;
    public final Rect2 headerRect;
    public final Rect2[] cells;
    public final Integer[] cellValues;
    public final LinePainter  leftLine;
    public final LinePainter  rightLine;

    public final int width;
    public final int height;

    public ScreenLayout(int width, int height, int controlColor, int playColor, int headerColor) {
        this.width = width;
        this.height = height;
        leftSlider = new Slider(0, height - 90, true);
        rightSlider = new Slider(width - 100, height - 90, false);
        leftLine = new LinePainter(new Point(100, 20), new Point(100, height - 16));
        rightLine = new LinePainter(new Point(width - 100, 20), new Point(width - 100,
                height - 16));
        playRect = new Rect2(0, 0, 0, 0);
        headerRect = new Rect2(0, 0, width, height - 100);
        // Both arrays start with 10 null entries, and nothing in this class fills them.
        cells = new Rect2[10];
        cellValues = new Integer[10];

        final Paint.Style fillFlag = Paint.Style.FILL;
        leftSlider.setColor(controlColor);
        rightSlider.setColor(controlColor);
        leftLine.setColor(controlColor);
        rightLine.setColor(controlColor);
        headerRect.setColor(headerColor);
        playRect.setColor(playColor);
        // updateBounds reads both sliders, so it must run after they are created.
        updateBounds();
    }

    // Places the play area between the two sliders.
    public final void updateBounds() {
        // With height 600, the left slider at x 0 and the right at x 700, this gives x 100, width
        // 600 and height 500.
        playRect.x = leftSlider.x + 100;
        playRect.y = 0;
        playRect.width = rightSlider.x - leftSlider.x;
        playRect.height = height;

        // Subtracting 100 from the width offsets the 100 added to x, so the right edge lands
        // exactly on the right slider's x.
        playRect.width -= 100;
        playRect.height -= 100;
    }
}
