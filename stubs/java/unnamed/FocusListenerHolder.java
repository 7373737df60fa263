// Stand-in for a Facebook SDK internal (not served; the app never starts the SDK), under the
// renamed name the tree uses: the listener its codeless event logging attaches to text fields.
// Nothing is logged here, so attaching leaves the view as it is.
package unnamed;

import android.view.View;

public final class FocusListenerHolder {
    public void attachTo(View view) {
    }
}
