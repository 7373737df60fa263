// Stand-in for the unidentified library object that ActivityScrollBridge's byte constructor makes
// for kinds other than 22 and 24 (no caller asks for one); it keeps its kind.
package unnamed;

public final class DefaultState {
    public final byte kind;

    public DefaultState(byte kind) {
        this.kind = kind;
    }
}
