package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Keeps an immersive window immersive below API 30 (ViewUtils2.setupImmersiveWindow): when the
 * system UI reports the bars shown again (the fullscreen flag cleared), all system bars (type mask
 * 519) are hidden again.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final WindowInsetsControllerCompat controller;

    public SystemUiVisibilityListener(WindowInsetsControllerCompat controller) {
        this.controller = controller;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            this.controller.hide(519);
        }
    }
}
