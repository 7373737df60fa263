// Stand-in: a merged callback of renamed, unidentified outside library code, picked by a kind.
// The dump keeps one instance (kind 7) as a static field of BarcodeWriterBase's companion; nothing
// in the app calls it, so it only holds its kind.
package unnamed;

public final class StateCallback {
    public final int kind;

    public StateCallback(int kind) {
        this.kind = kind;
    }
}
