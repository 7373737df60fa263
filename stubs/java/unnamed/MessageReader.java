// Stand-in for the protobuf-lite field reader (Reader) of a library's protobuf copy (Play services
// measurement), under the renamed name the tree uses: it only types ProtoSchema.parseFrom; nothing
// in the app builds one.
package unnamed;

public interface MessageReader {
}
