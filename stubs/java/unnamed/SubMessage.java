// Stand-in for a generated protobuf-lite message of unidentified outside library code: the element
// type of unnamed.ProtoMessage's repeated field (named only in its message info). No member is
// called.
package unnamed;

public final class SubMessage {
    private SubMessage() {
    }
}
