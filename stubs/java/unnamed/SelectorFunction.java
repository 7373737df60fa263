// Stand-in for an outside library's lambda class that the dump merged into DragCallback's statics
// (defaultSelector, kind 3); its library is not identifiable from the tree and nothing in the app
// calls it. Type only.
package unnamed;

public final class SelectorFunction {
    public final byte kind;

    public SelectorFunction(byte kind) {
        this.kind = kind;
    }
}
