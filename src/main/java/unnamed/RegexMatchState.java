/*
 * Wraps a regex Matcher and its input. A group collection view is made at construction, and a
 * group list is created on the first getGroups call and reused afterward.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatchState
{
    public final Matcher matcher;
    public final CharSequence input;
    public ListIterable groups;
    public final GroupCollection groupsView;
    
    public RegexMatchState(final Matcher matcher, final CharSequence charSequence) {
        // The input must not be null; getClass throws NullPointerException on null.
        charSequence.getClass();
        this.matcher = matcher;
        this.input = charSequence;
        this.groupsView = new GroupCollection(this);
    }
    
    public final List getGroups() {
        ListIterable groups;
        if ((groups = this.groups) == null) {
            groups = new ListIterable(this, (byte)0);
            this.groups = groups;
        }
        groups.getClass();
        return (List)groups;
    }
}
