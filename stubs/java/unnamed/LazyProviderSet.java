// Stand-in for Firebase components' LazySet (renamed; the served class is not public): the
// providers not yet read, and the values once the set has been read.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class LazyProviderSet {
    public volatile Set values;
    public final Set pendingSources = new HashSet();
}
