// Stand-in for an outside library's variant choice (its kind, 0 to 3 or other); the library is not
// identified and nothing in the app builds one.
package unnamed;

public final class VariantSpec {
    public final int kind;

    public VariantSpec(int kind) {
        this.kind = kind;
    }
}
