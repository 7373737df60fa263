package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;
import com.google.common.collect.AbstractIterator;

/**
 * The parts of a sequence between the characters that ActivityScrollBridge's matcher (its
 * delegate) finds, in order, empty parts included; a sequence without separators is one part.
 */
public final class SplitIterator extends AbstractIterator {
    public final CharMatcher separator;
    public final Splitter splitter;
    public final CharSequence toSplit;
    public int offset;

    public SplitIterator(ActivityScrollBridge strategy, Splitter splitter, CharSequence toSplit) {
        this.separator = (CharMatcher) strategy.delegate;
        this.splitter = splitter;
        this.toSplit = toSplit;
    }

    @Override
    protected final Object computeNext() {
        if (this.offset == -1) {
            return endOfData();
        }
        int start = this.offset;
        int end = this.separator.indexIn(this.toSplit, start);
        if (end == -1) {
            // The last part runs to the end of the sequence.
            end = this.toSplit.length();
            this.offset = -1;
        } else {
            this.offset = end + 1;
        }
        return this.toSplit.subSequence(start, end).toString();
    }
}
