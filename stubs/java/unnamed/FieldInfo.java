// Stand-in for a generated protobuf-lite message of unidentified outside library code: the type of
// unnamed.ProtoMessage's single sub-message field. No member is called.
package unnamed;

public final class FieldInfo {
    private FieldInfo() {
    }
}
