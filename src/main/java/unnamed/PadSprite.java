package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * The sprite of a Pad, and its touch area. A touch going down inside the pad's zone plays the pad
 * at the touch's strength (MainActivity.applyTouchValue); lifting it sends the pad's MIDI note off.
 * A hidden sprite (the drums not shown) and a point outside the zone take no touch, so the touch
 * goes on to the next area.
 */
public final class PadSprite extends ScrollState {
    public final Pad pad;
    public final float inner;
    public final float outer;

    public PadSprite(float x, float y, float width, float height, TextureRegion region, Pad pad, float inner, float outer) {
        super(x, y, width, height, region);
        this.pad = pad;
        this.inner = inner;
        this.outer = outer;
    }

    /** True when the local point lies in the zone: its distance from the centre, 1 at the edges. */
    public final boolean inZone(float localX, float localY) {
        float dx = (localX - this.width / 2.0f) / (this.width / 2.0f);
        float dy = (localY - this.height / 2.0f) / (this.height / 2.0f);
        double distance = Math.sqrt(dx * dx + dy * dy);
        return distance >= this.inner && distance <= this.outer;
    }

    @Override
    public boolean hitTest(TouchEvent event, float localX, float localY) {
        if (!this.visible || !inZone(localX, localY)) {
            return false;
        }
        if (event.triggersAction()) {
            // The strength is the touch-velocity factor for this pad: 1 (full) unless the
            // accelerometer velocity is on.
            double strength = TouchVelocityManager.getTouchFactor(Double.valueOf(TouchVelocityManager.elapsedSeconds()), Integer.valueOf(this.pad.soundId), true);
            MainActivity.applyTouchValue(this.pad, strength);
            return true;
        }
        if (event.isActionUp()) {
            MainActivity main = RateGate.activity;
            LessonStatus status = LessonStatus.fromId(this.pad.soundId);
            if (main != null && status != null) {
                main.sendMidiNote(status, 2, this.pad.velocity);
            }
            return true;
        }
        return false;
    }
}
