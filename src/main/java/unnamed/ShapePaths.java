package unnamed;

import android.graphics.Path;

/**
 * Placeholder shapes for the note patterns PatternBitmapDrawable draws, one plain solid shape each,
 * in its 26 by 22 unit box (x 0 to 26, y -11 to 11).
 */
public final class ShapePaths {
    public static final Path path1or14 = new Path();
    public static final Path path7to9 = new Path();
    public static final Path path10 = new Path();
    public static final Path path11 = new Path();
    public static final Path path12 = new Path();
    public static final Path pathDefault = new Path();

    static {
        path1or14.addOval(1.0f, -8.0f, 25.0f, 8.0f, Path.Direction.CW);
        path7to9.addCircle(13.0f, 0.0f, 10.0f, Path.Direction.CW);
        path10.addRect(2.0f, -9.0f, 24.0f, 9.0f, Path.Direction.CW);
        path11.moveTo(13.0f, -10.0f);
        path11.lineTo(25.0f, 10.0f);
        path11.lineTo(1.0f, 10.0f);
        path11.close();
        path12.moveTo(13.0f, -10.0f);
        path12.lineTo(25.0f, 0.0f);
        path12.lineTo(13.0f, 10.0f);
        path12.lineTo(1.0f, 0.0f);
        path12.close();
        pathDefault.addRect(1.0f, -4.0f, 25.0f, 4.0f, Path.Direction.CW);
    }
}
