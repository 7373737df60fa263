package unnamed;

import java.util.AbstractList;

/**
 * Lists over a regex match, picked by kind (Kotlin's MatcherMatchResult lists). Kind 0: the group
 * values, index 0 the whole match; a group that did not take part reads as "".
 */
public final class ListIterable extends AbstractList {
    public final RegexMatchState owner;
    public final byte kind;

    public ListIterable(RegexMatchState owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get(int index) {
        switch (this.kind) {
            case 0: {
                String value = this.owner.matcher.group(index);
                return value != null ? value : "";
            }
            default:
                throw new IllegalStateException("ListIterable kind " + this.kind);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.owner.matcher.groupCount() + 1;
            default:
                throw new IllegalStateException("ListIterable kind " + this.kind);
        }
    }
}
