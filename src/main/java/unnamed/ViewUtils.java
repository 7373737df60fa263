/*
 * Static entry point for view operations. The implementation is chosen once, when the class loads,
 * from the device's API level, and both methods forward to IMPL.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {

    public static ViewUtilsBase IMPL;

    public static final ViewProperty TRANSLATION_ALPHA;

    static {
        // API 29 and above get ViewUtilsApi29; older devices fall back to ViewUtilsBase.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewUtilsApi29();
        } else {
            IMPL = new ViewUtilsBase();
        }

        TRANSLATION_ALPHA = new ViewProperty(Float.class, "translationAlpha", (byte) 6);

        new ViewProperty(Rect.class, "clipBounds", (byte) 7);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionAlpha(View view, int alpha) {
        IMPL.setTransitionAlpha(view, alpha);
    }
}
