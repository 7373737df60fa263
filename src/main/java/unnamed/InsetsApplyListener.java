package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Insets listeners picked by kind. Kind 0 keeps an immersive window immersive from API 30 on
 * (ViewUtils2.setupImmersiveWindow): when the insets show the status or navigation bar again, the
 * window's controller hides all system bars (type mask 519) again. The insets are then applied as
 * the view would by default.
 */
public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {
    public final Object target;
    public final byte kind;

    public InsetsApplyListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        switch (this.kind) {
            case 0: {
                WindowInsetsControllerCompat controller = (WindowInsetsControllerCompat) this.target;
                if (Build.VERSION.SDK_INT >= 30
                        && (insets.isVisible(WindowInsets.Type.statusBars()) || insets.isVisible(WindowInsets.Type.navigationBars()))) {
                    controller.hide(519);
                }
                return view.onApplyWindowInsets(insets);
            }
            default:
                throw new IllegalStateException("InsetsApplyListener kind " + this.kind);
        }
    }
}
