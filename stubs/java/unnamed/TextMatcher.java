// Stand-in for an interface of renamed, unidentified outside library code that
// unnamed.MultiTypeProvider implements: whether a text is sensitive. Only the member implemented.
package unnamed;

public interface TextMatcher {
    boolean isSensitiveText(CharSequence text);
}
