// Stand-in for an entry of the AndroidX-internal insets holder InsetsState (a library build not
// served here): its child entries. Nothing in the app builds it.
package unnamed;

import java.util.ArrayList;

public final class ListEntry {
    public final ArrayList children = new ArrayList();
}
