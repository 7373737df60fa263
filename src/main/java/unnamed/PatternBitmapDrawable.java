/*
 * Renders a 208x176 ARGB bitmap holding one white anti-aliased path chosen by the pattern byte,
 * and reports the same size as its width and height.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class PatternBitmapDrawable extends TaggedShape implements BitmapSource {
    public final byte pattern;

    public PatternBitmapDrawable(int pattern) {
        super((byte) 4);
        this.pattern = (byte) pattern;
    }

    @Override
    public final Bitmap renderBitmap() {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap createBitmap = Bitmap.createBitmap(208, 176, config);
        Path defaultPath = ShapePaths.path12;
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint(1);
        paint.setColor(-1);
        byte b = this.pattern;
        // Patterns 1 and 14 share a path, and so do 7, 8 and 9. Patterns 10, 11 and 12 each have
        // their own, and every other value gets the default.
        Path path = b != 1 ? b != 14 ? b != 10 ? b != 11 ? b != 12 ? (b == 7 || b == 8 || b == 9) ? ShapePaths.path7to9 : ShapePaths.pathDefault : ShapePaths.path12 : ShapePaths.path11 : ShapePaths.path10 : ShapePaths.path1or14 : ShapePaths.path1or14;
        canvas.save();
        // The origin moves to the vertical centre, half of 176, and each path unit becomes 8
        // pixels. restore undoes this after drawing.
        canvas.translate(0.0f, 88.0f);
        canvas.scale(8.0f, 8.0f);
        canvas.drawPath(path, paint);
        canvas.restore();
        Bitmap bitmap = createBitmap;
        return bitmap;
    }

    @Override
    public final int getHeight() {
        return 176;
    }

    @Override
    public final int getWidth() {
        return 208;
    }
}
