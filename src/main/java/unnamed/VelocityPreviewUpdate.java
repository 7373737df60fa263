/*
 * Turns one touch's velocity and its optional pressure into a level between 0 and 1. It shows the
 * level on the settings screen, stores it in settingsStore, and then refreshes the meters. It also
 * restarts a short press animation on the screen's preview pad, sized by that level.
 */
package unnamed;

import android.view.View;

import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class VelocityPreviewUpdate implements Runnable {

    public final double velocity;
    public final Integer pressure;
    public final VelocitySettingsActivity activity;

    public VelocityPreviewUpdate(double d, Integer num, VelocitySettingsActivity velocitySettingsActivity) {
        this.velocity = d;
        this.pressure = num;
        this.activity = velocitySettingsActivity;
    }

    @Override
    public final void run() {
        double d = this.velocity;
        Integer num = this.pressure;
        VelocitySettingsActivity velocitySettingsActivity = this.activity;
        // The raw factor is clamped, e.g. 1.4 becomes 1.0 and -0.2 becomes 0.0.
        double f = RangesKt.coerceIn(TouchVelocityManager.getTouchFactor(d, num, true), 0.0d, 1.0d);
        velocitySettingsActivity.setSensorTouchStartLevelMin(TouchVelocityManager.elapsedSeconds());
        velocitySettingsActivity.setVelocityLevel(f);
        // Worked scale examples: f = 0.5 gives 1 - 0.05 = 0.95, and f = 1.0 gives 0.9, the floor.
        float f2 = (float) RangesKt.coerceIn(f, 0.0d, 1.0d);
        // Harder hits shrink the preview pad a little more, down to 90%
        float g = RangesKt.coerceIn(1.0f - (f2 * 0.1f), 0.9f, 1.0f);
        View view = velocitySettingsActivity.previewPad;
        // Intrinsics reports the uninitialised previewPad view. The throw null is reached only if it
        // returns.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewPad");
            throw null;
        }
        // Any running press animation is cancelled and the scale reset to 1 first. So rapid hits
        // each shrink from full size, not from a half-shrunk pad.
        view.animate().cancel();
        View view2 = velocitySettingsActivity.previewPad;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewPad");
            throw null;
        }
        view2.setScaleX(1.0f);
        View view3 = velocitySettingsActivity.previewPad;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewPad");
            throw null;
        }
        view3.setScaleY(1.0f);
        View view4 = velocitySettingsActivity.previewPad;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewPad");
            throw null;
        }
        // A 50 ms shrink. If a later run cancels it at its start, this end action does not run.
        view4.animate()
                .scaleX(g)
                .scaleY(g)
                .setDuration(50L)
                .withEndAction(new ActionRunnable3(velocitySettingsActivity, (byte) 10))
                .start();
        // The level is stored as a float through the static settingsStore after the screen got the
        // double value.
        VelocitySettingsActivity.settingsStore.setVelocityLevel((float) f);
        velocitySettingsActivity.updateMeters();
    }
}
