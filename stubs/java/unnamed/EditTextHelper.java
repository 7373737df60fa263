// Stand-in for an androidx edit text helper (outside code, not in the tree) that MultiTypeHolder's
// type 17 builds over an EditText; nothing in the app builds that role.
package unnamed;

import android.widget.EditText;

public final class EditTextHelper {
    public final EditText view;

    public EditTextHelper(EditText view) {
        this.view = view;
    }
}
