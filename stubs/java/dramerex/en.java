// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the category rules
// config that CommonUtils.findRegexReplacement reads; only the members it reads.
package dramerex;

import java.util.LinkedHashMap;
import java.util.Map;

/** The config: its category entries by lowercase category name. */
public final class en {
    public final Map categories = new LinkedHashMap();

    public Map y() {
        return this.categories;
    }
}
