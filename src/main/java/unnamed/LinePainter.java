/*
 * Draws a straight line from start to end on a Canvas, using a Paint owned by the painter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public final class LinePainter {
    public final Paint paint = new Paint();
    public final Point start;
    public final Point end;

    /**
     * Both points start at (0, 0); since the fields are final, callers move the line by changing
     * the points' x and y.
     */
    public LinePainter() {
        this(new Point(), new Point());
    }

    /**
     * Also turns on anti-aliasing and sets a 2.0f stroke width; a draw call made before this uses
     * the Paint's defaults.
     */
    public final void setColor(int color) {
        this.paint.setColor(color);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(2.0f);
    }

    public final void draw(Canvas canvas) {
        Point start = this.start;
        float startX = (float) start.x;
        float startY = (float) start.y;
        Point end = this.end;
        canvas.drawLine(startX, startY, (float) end.x, (float) end.y, this.paint);
    }

    public LinePainter(Point start, Point end) {
        this.start = start;
        this.end = end;
    }
}
