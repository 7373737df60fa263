// Stand-in for a source of config entries (outside code, not in the tree) that MultiTypeHolder's
// map constructor copies; nothing in the app builds that role.
package unnamed;

import java.util.Map;

public final class ConfigSource {
    public Map entries;
}
