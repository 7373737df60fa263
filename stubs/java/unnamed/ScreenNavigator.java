// Stand-in for an outside library's navigator that one of LambdaAdapter's merged lambdas (case 1)
// names; the library is not identified and the app never builds that lambda. It keeps the
// routes it was sent to, newest last.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ScreenNavigator {
    public final List history = new ArrayList();

    /** Goes to entry from the route named from; the entry's route becomes the newest. */
    public final void navigate(ScreenEntry entry, String from) {
        this.history.add(entry.route);
    }
}
