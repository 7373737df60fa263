// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the category rules
// config that CommonUtils.findRegexReplacement reads; only the members it reads.
package dramerex;

import java.util.List;

/** One rule: the patterns that select it, the patterns that exclude it, and its value. */
public final class uc {
    public final List patterns;
    public final List exceptions;
    public final String value;

    public uc(List patterns, List exceptions, String value) {
        this.patterns = patterns;
        this.exceptions = exceptions;
        this.value = value;
    }

    public List x() {
        return this.patterns;
    }

    public List w() {
        return this.exceptions;
    }

    public String v() {
        return this.value;
    }
}
