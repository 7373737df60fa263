package unnamed;

/**
 * The drums' background (ButtonSprites.root), the scene's first child and its last touch area: a
 * touch that no pad, accessory or header button took falls on it. It hands the touch to the base
 * pad of the drum set shown under it, so a touch anywhere on a drum's half of the screen plays that
 * drum's slap (the base pads are its children).
 */
public final class KitButton extends ScrollState {
    public KitButton(float x, float y, float width, float height, TextureRegion textureRegion) {
        super(x, y, width, height, textureRegion);
    }

    @Override
    public boolean hitTest(TouchEvent event, float localX, float localY) {
        float[] local = new float[2];
        for (Object child : this.children) {
            // The base pads are the background's pad sprites that stay its children once the
            // scene takes the others; a base belongs to the shown set when its drum shows.
            if (child instanceof PadSprite && ((PadSprite) child).pad.linkedPad != null) {
                PadSprite base = (PadSprite) child;
                if (base.visible && base.pad.linkedPad.sprite.visible && base.containsPoint(event.x, event.y)) {
                    base.toLocal(event.x, event.y, local);
                    if (base.hitTest(event, local[0], local[1])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
