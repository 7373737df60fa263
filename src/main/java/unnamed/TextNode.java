package unnamed;

import android.graphics.Paint;

/**
 * A line of text drawn in one of the engine's fonts. Its size is the text's size in that font,
 * measured whenever the text is set, so a label can be centred or fitted from its width and height
 * (scaleX/scaleY shrink it around its centre).
 */
public class TextNode extends SceneNode {
    public final TextRenderer font;
    public String text;

    public TextNode(float x, float y, TextRenderer font, String text) {
        super(x, y, 0.0f, 0.0f);
        this.font = font;
        setText(text);
    }

    /** Shows the given text (null shows none) and takes its measured size. */
    public void setText(String text) {
        this.text = text == null ? "" : text;
        Paint paint = this.font.paint;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        this.width = paint.measureText(this.text);
        this.height = metrics.descent - metrics.ascent;
    }
}
