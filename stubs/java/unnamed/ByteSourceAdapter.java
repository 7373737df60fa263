// Stand-in for the renderer MultiTypeHolder's createRenderer returns (outside code, not in the
// tree): it holds what it is given; nothing in the app builds that role.
package unnamed;

public final class ByteSourceAdapter implements ByteRenderer {
    public final ByteQueue queue;
    public final byte kind;

    public ByteSourceAdapter(ByteQueue queue, byte kind) {
        this.queue = queue;
        this.kind = kind;
    }
}
