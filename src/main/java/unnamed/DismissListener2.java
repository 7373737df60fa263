/*
 * When the dropdown's popup closes, marks it dismissed, stamps the uptime of the dismissal and
 * collapses the view.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DismissListener2 implements AutoCompleteTextView.OnDismissListener {
    public final DropdownView dropdown;

    public DismissListener2(DropdownView view) {
        this.dropdown = view;
    }

    @Override
    public final void onDismiss() {
        DropdownView view = this.dropdown;
        view.popupDismissed = true;
        view.dismissedAt = SystemClock.uptimeMillis();
        view.setExpanded(false);
    }
}
