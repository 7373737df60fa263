package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.text.MatchGroup;

/**
 * The groups of a regex match (Kotlin's MatchGroupCollection over a matcher): one entry per group,
 * index 0 the whole match, each with its value and range; a group that did not take part is null.
 */
public final class GroupCollection extends AbstractCollection {
    public final RegexMatchState owner;

    public GroupCollection(RegexMatchState owner) {
        this.owner = owner;
    }

    @Override
    public final int size() {
        return this.owner.matcher.groupCount() + 1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    public final MatchGroup get(int index) {
        Matcher matcher = this.owner.matcher;
        int start = matcher.start(index);
        if (start < 0) {
            return null;
        }
        return new MatchGroup(matcher.group(index), new IntRange(start, matcher.end(index) - 1));
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            int next = 0;

            @Override
            public boolean hasNext() {
                return next < size();
            }

            @Override
            public Object next() {
                return get(next++);
            }
        };
    }
}
