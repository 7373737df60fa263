/*
 * Puts an Android window into edge-to-edge immersive mode. Content is laid out behind the system
 * bars, and the status and navigation bars are hidden. From API 28 on, content also extends into
 * the display cutout. Any exception is swallowed, so a failure leaves the window in whatever state
 * the steps before it reached.
 */
package com.ralvaria.kolb_general.util;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class ActivityUtils {
    public static void fullScreen(Window window) {
        try {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat controller =
                    new WindowInsetsControllerCompat(window, window.getDecorView());
            // The OR combines both bar type masks so that one hide call covers the status and
            // navigation bars.
            controller.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
            // A swipe from the edge shows the hidden bars only briefly, as transient bars.
            controller.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

            // The cutout layout mode and its short-edges value exist only from API 28 (P).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        } catch (Exception e) {
        }
    }
}
