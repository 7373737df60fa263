// Stand-in for the unidentified merged library object kept in static fields that no code reads
// (AppUtils.DEFAULT_ACTION, CommonUtils.sharedBuffer); it keeps its kind.
package unnamed;

public final class IndexedAction {
    public final byte kind;

    public IndexedAction(byte kind) {
        this.kind = kind;
    }
}
