package unnamed;

import kotlin.ranges.RangesKt;

/**
 * A sprite the main screen animates (pads, markers, cursors, buttons, the lesson's backing track):
 * it shows one frame of a tiled BitmapTextureRegion at a time and can be tinted toward the
 * highlight colour the pads take when struck (1, 0, 0.8).
 */
public class ScrollState extends Sprite {
    public boolean enabled;
    public int currentTile;

    public ScrollState(float x, float y, float width, float height, TextureRegion textureRegion) {
        super(x, y, width, height, textureRegion);
        this.enabled = true;
    }

    /**
     * Shows the given frame. A plain region has only frame 0; an index past the last frame shows
     * the last one.
     */
    public final void scrollTo(int tile) {
        int count = this.textureRegion instanceof BitmapTextureRegion ? ((BitmapTextureRegion) this.textureRegion).getTileCount() : 1;
        this.currentTile = RangesKt.coerceIn(tile, 0, Math.max(count, 1) - 1);
    }

    /** 0 leaves the sprite white, 1 gives the full highlight colour; alpha is kept. */
    public final void setEffectTint(float tint) {
        float amount = RangesKt.coerceIn(tint, 0.0f, 1.0f);
        setColor(1.0f, 1.0f - amount, 1.0f - amount * 0.2f);
    }
}
