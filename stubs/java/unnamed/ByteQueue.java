// Stand-in for the byte queue MultiTypeHolder's type 8 builds as its target (outside code, not in
// the tree); nothing in the app builds that role.
package unnamed;

public final class ByteQueue {
    public final byte kind;

    public ByteQueue(byte kind) {
        this.kind = kind;
    }
}
