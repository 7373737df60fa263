/*
 * Reads and writes one View transform property chosen by propertyType: 0 alpha, 1 scaleX, 2
 * scaleY, 3 rotation, 4 rotationX, and any other value rotationY. getCornerRadius reads the
 * property and setCornerRadius writes the same one.
 */
package unnamed;

import android.view.View;

public final class ViewTransformProperty extends AppUtils {
    /**
     * Every value outside 0 to 4, negatives included, falls to the rotationY branches.
     */
    public final byte propertyType;

    public ViewTransformProperty(byte propertyType) {
        super();
        this.propertyType = propertyType;
    }

    @Override // unnamed.AppUtils
    public final float getCornerRadius(AnimatableTarget target) {
        switch (this.propertyType) {
            case 0:
                return ((View) target).getAlpha();
            case 1:
                return ((View) target).getScaleX();
            case 2:
                return ((View) target).getScaleY();
            case 3:
                return ((View) target).getRotation();
            case 4:
                return ((View) target).getRotationX();
            default:
                return ((View) target).getRotationY();
        }
    }

    @Override // unnamed.AppUtils
    public final void setCornerRadius(AnimatableTarget target, float value) {
        switch (this.propertyType) {
            case 0:
                ((View) target).setAlpha(value);
                return;
            case 1:
                ((View) target).setScaleX(value);
                return;
            case 2:
                ((View) target).setScaleY(value);
                return;
            case 3:
                ((View) target).setRotation(value);
                return;
            case 4:
                ((View) target).setRotationX(value);
                return;
            default:
                ((View) target).setRotationY(value);
                return;
        }
    }
}
