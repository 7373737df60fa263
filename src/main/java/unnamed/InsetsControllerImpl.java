/*
 * InsetsControllerImpl drives a window's system bars. Show and hide go through the platform
 * WindowInsetsController taken from the window in the constructor. Light status bars, light
 * navigation bars and sticky behaviour change decor-view system UI flags when the window field is
 * set, otherwise the controller's appearance and behaviour calls. Bit 8 of a types mask is never
 * passed to the controller.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerImpl extends NoteExtractor {
    public final WindowInsetsController controller;
    public final ActivityScrollBridge callbacks;
    public final Window window;

    public InsetsControllerImpl(Window window, ActivityScrollBridge callbacks) {
        super();
        WindowInsetsController controller = window.getInsetsController();

        this.callbacks = callbacks;
        this.controller = controller;
        this.window = window;
    }

    @Override
    public final void show(int types) {
        // Bit 8 is served by asking the callbacks' delegate to focus a view; types & -9 clears
        // only that bit, so types 9 becomes show(1).
        if ((types & 8) != 0) {
            ((ActivityScrollBridge) this.callbacks.delegate).focusView();
        }

        this.controller.show(types & -9);
    }

    /**
     * Clears only the given bits of the decor's flags and keeps all others.
     */
    public final void clearSystemUiFlag(int flag) {
        View decor = this.window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & (~flag));
    }

    @Override
    public final void hide(int types) {
        // Hide also strips bit 8 but has no delegate step, so hiding that bit has no effect here.
        this.controller.hide(types & -9);
    }

    @Override
    public void setLightStatusBars(final boolean isLight) {
        if (window != null) {
            if (isLight) {
                View decor = this.window.getDecorView();
                // ORs 8192 in so the other decor flags stay as they are.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 8192);
            } else {
                clearSystemUiFlag(8192);
            }
        } else {
            if (isLight) {
                // setSystemBarsAppearance takes a value and a mask: value 8 with mask 8 sets that
                // appearance bit, value 0 with mask 8 clears it, and no other appearance bits are
                // touched.
                this.controller.setSystemBarsAppearance(8, 8);
            } else {
                this.controller.setSystemBarsAppearance(0, 8);
            }
        }
    }

    @Override
    public void setLightNavigationBars(final boolean isLight) {
        if (window != null) {
            if (isLight) {
                View decor = this.window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 16);
            } else {
                clearSystemUiFlag(16);
            }
        } else {
            if (isLight) {
                this.controller.setSystemBarsAppearance(16, 16);
            } else {
                this.controller.setSystemBarsAppearance(0, 16);
            }
        }
    }

    @Override
    public void setBehaviorSticky() {
        if (window != null) {
            // The decor view is tagged with 2 under the given key, then flag 2048 is cleared and
            // 4096 set on top of the existing flags.
            this.window.getDecorView().setTag(356039078, 2);
            clearSystemUiFlag(2048);
            View decor = this.window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 4096);
        } else {
            this.controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }
}
