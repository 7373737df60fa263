// Stand-in for an androidx text view helper (outside code, not in the tree) that MultiTypeHolder's
// type 18 builds over a TextView; nothing in the app builds that role.
package unnamed;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
