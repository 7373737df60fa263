// Stand-in for media3's TS stream info (outside code, not in the tree): the descriptor bytes
// MultiTypeHolder's caption role parses; nothing in the app builds that role.
package unnamed;

public final class StreamInfo {
    public byte[] descriptorBytes;
}
