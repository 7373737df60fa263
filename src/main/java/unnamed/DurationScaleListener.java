/*
 * Keeps the owner's handler in step with the system animator duration scale by storing each new
 * scale value that ValueAnimator reports.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {

    public final DurationScaleRegistration owner;

    public DurationScaleListener(final DurationScaleRegistration owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(final float scale) {
        this.owner.handler.durationScale = scale;
    }
}
