/*
 * Base activity whose lifecycle callbacks branch on the mode byte fixed by its constructor. Mode 0
 * adds work only in onCreate, applying WindowUtils and requesting orientation 10 when rotation is
 * disabled in SettingsStore. Mode 1 and any other value lay out edge to edge in onCreate; mode 1
 * also picks orientation 6 or 0 from the same setting in onStart and reapplies WindowUtils on
 * resume and on regaining focus.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.core.view.WindowCompat;

public abstract class ModeActivity extends BaseActivity {
    public final byte mode;

    public ModeActivity(byte code) {
        this.mode = code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (mode) {
            case 0: {
                // super.onCreate runs first in every mode, before the window is touched.
                super.onCreate(savedInstanceState);
                WindowUtils.apply(getWindow());
                boolean isTablet = SettingsStore.Companion.get(this).isRotationEnabled();
                if (!isTablet) {
                    setRequestedOrientation(10);
                }
                break;
            } default: {
                super.onCreate(savedInstanceState);
                Window window = getWindow();
                // Lets content draw behind the system bars instead of being inset by them.
                WindowCompat.setDecorFitsSystemWindows(window, false);
                WindowUtils.apply(getWindow());
                break;
            }
        }
    }

    @Override
    public void onResume() {
        switch (mode) {
            case 1: {
                super.onResume();
                WindowUtils.apply(getWindow());
                break;
            } default: {
                super.onResume();
                return;
            }
        }
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 1: {
                super.onStart();
                Context appCtx = getApplicationContext();
                boolean isTablet = SettingsStore.Companion.get(appCtx).isRotationEnabled();
                int rotation = isTablet ? 6 : 0;
                // Only set when the request differs, so an unchanged setting makes no call.
                if (getRequestedOrientation() != rotation) {
                    setRequestedOrientation(rotation);
                }
                break;
            } default: {
                super.onStart();
                return;
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        switch (mode) {
            case 1: {
                super.onWindowFocusChanged(hasFocus);
                if (hasFocus) {
                    WindowUtils.apply(getWindow());
                }
                break;
            } default: {
                super.onWindowFocusChanged(hasFocus);
                return;
            }
        }
    }
}
