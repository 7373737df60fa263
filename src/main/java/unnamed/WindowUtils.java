package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * The app's screens and dialogs run immersive: the status and navigation bars are hidden, and a
 * swipe from the edge shows them for a moment.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Hides the system bars of the window; a window that is not there yet is left alone. */
    public static void apply(Window window) {
        if (window == null) {
            return;
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }
}
