package unnamed;

/**
 * Moves one value of a scene node from a start to an end value: kind 0 its alpha, kind 1 its
 * rotation in degrees.
 */
public final class AlphaModifier extends DurationModifier {
    public final float from;
    public final float to;
    public final byte kind;

    public AlphaModifier(float duration, float from, float to, ModifierListener listener, byte kind) {
        super(duration, listener);
        this.from = from;
        this.to = to;
        this.kind = kind;
    }

    @Override
    public final void apply(Object item, float progress) {
        SceneNode node = (SceneNode) item;
        float value = this.from + (this.to - this.from) * progress;
        if (this.kind == 1) {
            node.rotation = value;
        } else {
            node.setAlpha(value);
        }
    }
}
