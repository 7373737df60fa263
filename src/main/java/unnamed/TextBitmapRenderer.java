/*
 * Draws multi-line text into an ARGB_8888 bitmap with one white anti-aliased Paint. renderText
 * measures each line and sizes the bitmap to the larger of the requested size and the measured
 * size. It reuses the caller's bitmap only when that bitmap matches the size, clears it, and draws
 * each line at the chosen alignment. The returned TextBitmap carries the bitmap plus the measured
 * text size, which can be smaller than the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TextBitmapRenderer {

    public final Paint paint;
    public final Paint.FontMetrics fontMetrics;
    public final CopyOnWriteArrayList listeners;
    public volatile boolean released;
    public final HashMap cache;
    public final Texture provider;

    public TextBitmapRenderer(Texture textureProvider, Typeface typeface, float textSize) {
        this.provider = textureProvider;
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        this.paint = paint;
        Paint.FontMetrics metrics = this.paint.getFontMetrics();
        // Metrics are read once here, so later changes to the paint's text size or typeface do not
        // affect row heights.
        this.fontMetrics = metrics;
        this.listeners = new CopyOnWriteArrayList();
        this.cache = new HashMap();
    }

    public final TextBitmap renderText(
        String text,
        Alignment align,
        int width,
        int height,
        Bitmap bitmap
    ) {
        // Empty text still yields one empty row, so the row count is never zero.
        String[] lines = text.length() == 0 ? new String[]{""}: (String[]) ((Collection) StringUtils.split(text, new char[] { '\n' })).toArray(new String[0]);

        int[] lineWidths = new int[lines.length];
        int textWidth = 0;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            int w = line.length() == 0 ? 0: (int)Math.ceil(this.paint.measureText(line));
            if (w < 0) {
                w = 0;
            }
            lineWidths[i] = w;
            int padding = 12;
            // Each line gets 12 px of slack and the widest line decides textWidth; for example,
            // widths 50 and 80 give 92.
            textWidth = Math.max(textWidth, w + padding);
        }

        Paint.FontMetrics m = this.fontMetrics;
        // Row height is 4 px plus ascent and descent, and the gap is the rounded-up leading. With
        // ascent -20, descent 5 and leading 0, each row is 29 and two rows total 58.
        int textHeight = (int)(float) Math.ceil(Math.abs(m.ascent) + 4.0f + Math.abs(m.descent));
        int textHeightLast = (int) Math.ceil(m.leading);
        int totalHeight = lines.length * textHeight + (Math.max(0, lines.length - 1) * textHeightLast);
        int bitmapHeight = Math.max(1, totalHeight);
        int bmpWidth = Math.max(width, textWidth);
        if (bmpWidth < 1) {
            bmpWidth = 1;
        }
        int bmpHeight = Math.max(height, bitmapHeight);
        if (bmpHeight < 1) {
            bmpHeight = 1;
        }

        Bitmap finalBitmap = bitmap;
        // A bitmap that is null, recycled or of another size is replaced rather than resized; the
        // one passed in is left to the caller.
        if (finalBitmap == null || finalBitmap.isRecycled() || finalBitmap.getWidth() != bmpWidth || finalBitmap.getHeight() != bmpHeight) {
            finalBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(finalBitmap);
        // Clearing wipes whatever a reused bitmap held before drawing.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // ascent is negative, so the first baseline sits 2 px plus the ascent height below the top
        // (22 for ascent -20).
        float yStart = 2.0f + (-m.ascent);
        int step = textHeight + textHeightLast;

        for (int rowIdx = 0; rowIdx < lines.length; rowIdx++) {
            String line = lines[rowIdx];
            float w = lineWidths[rowIdx];
            float x = 0.0f;
            switch (align) {
                case LEFT:
                    x = 2.0f;
                    break;
                case CENTER:
                    // Centering uses the bitmap width, not the line's padded width; a line of 50
                    // in a bitmap of 92 starts at x 21.
                    x = (bmpWidth - w) * 0.5f;
                    if (x < 0.0f) {
                        x = 0.0f;
                    }
                    break;
                case RIGHT:
                    x = (bmpWidth - w) - 2.0f;
                    if (x < 0.0f) {
                        x = 0.0f;
                    }
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return null;
            }

            float y = yStart + rowIdx * step;
            canvas.drawText(line, x, y, this.paint);
        }

        // The reported size is the measured text size with a minimum of 1, independent of the
        // requested width and height.
        return new TextBitmap(finalBitmap, Math.max(1, textWidth), Math.max(1, totalHeight));
    }

}
