// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the category rules
// config that CommonUtils.findRegexReplacement reads; only the members it reads.
package dramerex;

import java.util.ArrayList;
import java.util.List;

/** One category's rules, in order. */
public final class zc {
    public final List rules = new ArrayList();

    public List v$1() {
        return this.rules;
    }
}
