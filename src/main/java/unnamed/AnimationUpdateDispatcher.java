/*
 * Runs one of three per-frame updates from a ValueAnimator, chosen by the kind byte fixed at
 * construction. Kinds 0 and 1 run the same code on a GlowNeonContainer: the animated float becomes
 * the tap radius, a radial gradient is rebuilt around the stored tap point, and a redraw is
 * posted. Any other kind treats the target as a LessonScoreActivity and pulses the scale of one
 * star image. The target's type must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;
import com.ralvaria.kolb_general.util.GlowNeonContainer;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int color;
    public final KeyEvent.Callback target;
    public final byte kind;

    public AnimationUpdateDispatcher(KeyEvent.Callback callback, int color, byte kind) {
        this.kind = kind;
        this.target = callback;
        this.color = color;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte b = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (b) {
            case 0:
                GlowNeonContainer glowNeonContainer = (GlowNeonContainer) callback;
                int i = GlowNeonContainer.SHAPE_ROUND_RECT;
                Object animatedValue = valueAnimator.getAnimatedValue();
                glowNeonContainer.tapRadius = ((Float) animatedValue).floatValue();
                // tapRadius keeps the raw value, but the gradient's radius is floored at 1 because
                // RadialGradient rejects a radius of zero or below.
                glowNeonContainer.tapGradient = new RadialGradient(glowNeonContainer.tapX, glowNeonContainer.tapY, glowNeonContainer.tapRadius < 1.0f ? 1.0f : glowNeonContainer.tapRadius, this.color, 0, Shader.TileMode.CLAMP);
                glowNeonContainer.postInvalidateOnAnimation();
                return;
            case 1:
                GlowNeonContainer glowNeonContainer2 = (GlowNeonContainer) callback;
                int i2 = GlowNeonContainer.SHAPE_ROUND_RECT;
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                glowNeonContainer2.tapRadius = ((Float) animatedValue2).floatValue();
                glowNeonContainer2.tapGradient = new RadialGradient(glowNeonContainer2.tapX, glowNeonContainer2.tapY, glowNeonContainer2.tapRadius < 1.0f ? 1.0f : glowNeonContainer2.tapRadius, this.color, 0, Shader.TileMode.CLAMP);
                glowNeonContainer2.postInvalidateOnAnimation();
                return;
            default:
                LessonScoreActivity lessonScoreActivity = (LessonScoreActivity) callback;
                int i3 = LessonScoreActivity.initialValue;
                Object animatedValue3 = valueAnimator.getAnimatedValue();
                // Scale is 1 + 0.1 * sin(value * pi). A value of 0.5 gives sin(pi/2) = 1 and a
                // scale of 1.1, while 0 and 1 both give 1.0.
                float sin = 1.0f + (((float) Math.sin(((Float) animatedValue3).floatValue() * 3.141592653589793d)) * 0.1f);
                ImageView[] imageViewArr = lessonScoreActivity.stars;
                if (imageViewArr != null) {
                    // Here the color field is the index into stars, so it must lie inside the
                    // array.
                    int i4 = this.color;
                    imageViewArr[i4].setScaleX(sin);
                    ImageView[] imageViewArr2 = lessonScoreActivity.stars;
                    if (imageViewArr2 != null) {
                        imageViewArr2[i4].setScaleY(sin);
                        return;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stars");
                throw null;
        }
    }
}
