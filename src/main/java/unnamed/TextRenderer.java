package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A font for the engine's text: the atlas its glyphs are rendered into, the typeface and the text
 * size in pixels. Its paint draws the glyphs (anti-aliased, in the typeface and size).
 */
public final class TextRenderer {
    public final Texture texture;
    public final Typeface typeface;
    public final float textSize;
    public final Paint paint;

    public TextRenderer(Texture texture, Typeface typeface, float textSize) {
        this.texture = texture;
        this.typeface = typeface;
        this.textSize = textSize;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTypeface(typeface);
        this.paint.setTextSize(textSize);
    }
}
