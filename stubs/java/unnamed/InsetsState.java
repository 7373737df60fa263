// Stand-in for an AndroidX-internal window-insets holder (a library build not served here): the
// last system-bar and stable insets seen, and the entries told of a change. Nothing in the app
// builds it.
package unnamed;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

public final class InsetsState {
    public final ArrayList entries = new ArrayList();
    public Insets systemBounds = Insets.NONE;
    public Insets cutoutBounds = Insets.NONE;
}
