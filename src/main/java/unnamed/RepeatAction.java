package unnamed;

/**
 * Runs a modifier over and over until it is removed from its node: each time the modifier ends
 * it starts again with the time left over.
 */
public final class RepeatAction extends ModifierBase {
    public final ModifierItem modifier;

    public RepeatAction(ModifierInput modifier) {
        super(null);
        this.modifier = modifier;
    }

    @Override
    public final float update(Object item, float delta) {
        float remaining = delta;
        while (remaining > 0.0f) {
            float used = this.modifier.update(item, remaining);
            remaining -= used;
            if (!this.modifier.isFinished()) {
                break;
            }
            this.modifier.reset();
            // A modifier that used no time cannot make progress in this update.
            if (used <= 0.0f) {
                break;
            }
        }
        return delta;
    }

    @Override
    public final float getDuration() {
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public final void reset() {
        this.modifier.reset();
    }
}
