// Stand-in for the Facebook SDK's on-device model (its weights by tensor name, and the table that
// renames old tensor names; the SDK is not served and the app never initializes it). No names are
// renamed here.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RuleSet {
    public static final HashMap ruleMap = new HashMap();

    public final Map weights;

    public RuleSet(Map weights) {
        this.weights = weights;
    }
}
