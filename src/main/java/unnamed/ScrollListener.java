package unnamed;

/**
 * Engine timer. Registered as an update handler, it counts update time and calls its callback
 * once its seconds have passed; the callback can call complete() to arm it for another period
 * (a non-zero third constructor argument re-arms it on its own).
 */
public final class ScrollListener implements UpdateHandler {
    public final float seconds;
    public final ResultCallback3 callback;
    public final boolean autoReset;
    public float elapsed;
    public boolean fired;

    public ScrollListener(float seconds, ResultCallback3 callback, int autoReset) {
        this.seconds = seconds;
        this.callback = callback;
        this.autoReset = autoReset != 0;
    }

    @Override
    public final void onUpdate(float delta) {
        if (this.fired) {
            return;
        }
        this.elapsed += delta;
        if (this.elapsed >= this.seconds) {
            this.fired = true;
            this.callback.onResult(this);
            if (this.autoReset) {
                complete();
            }
        }
    }

    /**
     * Arms the timer for its next period. The overshoot of the period just ended is carried over,
     * so a repeating timer keeps its cadence.
     */
    public final void complete() {
        this.elapsed = Math.max(0.0f, this.elapsed - this.seconds);
        this.fired = false;
    }
}
