// Stand-in for a static text lookup of renamed, unidentified outside library code that
// unnamed.Defaults' static block calls (with a key the dump left blank): nothing is looked up
// here, so the key itself is the text.
package unnamed;

public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(String key) {
        return key;
    }
}
