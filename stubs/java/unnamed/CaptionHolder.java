// Stand-in for the list of caption formats MultiTypeHolder's caption role starts from (outside
// code, not in the tree); nothing in the app builds that role.
package unnamed;

import java.util.ArrayList;

public final class CaptionHolder extends ArrayList<Object> {
}
