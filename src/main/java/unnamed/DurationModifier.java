package unnamed;

/**
 * A modifier that moves a value from its start to its end over a fixed duration: it begins on its
 * first update, applies the share of the duration elapsed so far, and ends when the duration is
 * used up.
 */
public abstract class DurationModifier extends ModifierBase {
    public final float duration;
    public float elapsed;

    public DurationModifier(float duration, ModifierListener listener) {
        super(listener);
        this.duration = duration;
    }

    @Override
    public final float update(Object item, float delta) {
        if (this.ended) {
            return 0.0f;
        }
        if (this.elapsed == 0.0f) {
            apply(item, 0.0f);
            notifyStart(item);
        }
        float used = Math.min(this.duration - this.elapsed, delta);
        this.elapsed += used;
        apply(item, this.duration > 0.0f ? this.elapsed / this.duration : 1.0f);
        if (this.elapsed >= this.duration) {
            this.ended = true;
            notifyFinished(item);
        }
        return used;
    }

    @Override
    public final float getDuration() {
        return this.duration;
    }

    @Override
    public final void reset() {
        this.ended = false;
        this.elapsed = 0.0f;
    }

    /** Sets the item's value for the given share (0 to 1) of the duration. */
    public abstract void apply(Object item, float progress);
}
