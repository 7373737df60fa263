// Stand-in for a library view controller that toggles between two display modes (1 and 2) and
// redraws its view (DispatchingClickListener's mode-toggle case; the library copy is not in the
// tree). Nothing in the app builds it.
package unnamed;

import android.view.View;

public class EventContext {
    public int mode;
    public View view;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public View getView() {
        return view;
    }

    /** Redraws the view for the current mode. */
    public void updateView(View view) {
        if (view != null) {
            view.invalidate();
        }
    }
}
