// Stand-in for a merged factory class of an unknown library (the dump builds it only in
// ValueHolder.fromHelper, which nothing in the app calls). It keeps its kind and nothing else.
package unnamed;

public final class ProviderFactory {
    public final byte kind;

    public ProviderFactory(byte kind) {
        this.kind = kind;
    }
}
