package unnamed;

/**
 * Scales a scene node from (fromX, fromY) to (toX, toY).
 */
public final class ScaleModifier extends DurationModifier {
    public final float fromX;
    public final float toX;
    public final float fromY;
    public final float toY;

    public ScaleModifier(float duration, float fromX, float toX, float fromY, float toY) {
        super(duration, null);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    public final void apply(Object item, float progress) {
        SceneNode node = (SceneNode) item;
        node.scaleX = this.fromX + (this.toX - this.fromX) * progress;
        node.scaleY = this.fromY + (this.toY - this.fromY) * progress;
    }
}
