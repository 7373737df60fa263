// Stand-in for one Facebook SDK on-device model task (its name prefix, version and rule file URL,
// and what it gets once built; the SDK is not served and the app never initializes it).
package unnamed;

import java.io.File;

public final class RuleEntry {
    public final String prefix;
    public final int version;
    public final String url;
    public RuleSet ruleSet;
    public File file;
    public Runnable onReady;

    public RuleEntry(String prefix, int version, String url, Runnable onReady) {
        this.prefix = prefix;
        this.version = version;
        this.url = url;
        this.onReady = onReady;
    }
}
