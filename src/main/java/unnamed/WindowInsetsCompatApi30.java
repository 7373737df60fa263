/*
 * Answers inset queries directly from the wrapped platform WindowInsets. It converts the compat
 * type mask with InsetsTypes.toPlatformType and wraps the result with InsetsRange.of.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatApi30 extends WindowInsetsCompatApi29 {
    /**
     * A compat wrapper around PlatformInsets.getConsumed(), built once when the class loads.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS = WindowInsetsCompat.wrap(null, PlatformInsets.getConsumed());

    public WindowInsetsCompatApi30(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public InsetsRange getInsets(int typeMask) {
        return InsetsRange.of(this.platformInsets.getInsets(InsetsTypes.toPlatformType(typeMask)));
    }

    @Override
    public InsetsRange getInsetsIgnoringVisibility(int typeMask) {
        return InsetsRange.of(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatformType(typeMask)));
    }

    @Override
    public final void onViewAttached(View view) {
    }
}
