/*
 * Passes changes of the default display, id 0, to a callback, using the Display fetched fresh from
 * the DisplayManager; additions and removals are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final DisplayCallback callback;
    public final DisplayManager displayManager;

    public DisplayChangeListener(DisplayCallback displayCallback, DisplayManager displayManager) {
        this.callback = displayCallback;
        this.displayManager = displayManager;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int i) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int i) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int i) {
        // Changes to any other display id are ignored, so the callback only ever receives the
        // default display.
        if (i == 0) {
            Display display = this.displayManager.getDisplay(0);
            this.callback.accept(display);
        }
    }
}
